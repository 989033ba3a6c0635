// Stand-in for XXPermissions' callback (the library is not served by any registry).
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {

    /** granted: the permissions held; all: whether every one asked for is held. */
    void hasPermission(List<String> granted, boolean all);

    /** denied: the permissions refused; never: the user asked not to be asked again. */
    void noPermission(List<String> denied, boolean never);
}
