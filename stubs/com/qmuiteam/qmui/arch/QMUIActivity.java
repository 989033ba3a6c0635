// Stand-in for QMUI's arch module (not served by any registry): the activity base class.
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

public class QMUIActivity extends AppCompatActivity {
}
