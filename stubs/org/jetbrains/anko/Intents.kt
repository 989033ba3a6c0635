// Stand-in for Anko's startActivity helper (Anko is not served by any registry).
package org.jetbrains.anko

import android.content.Context
import android.content.Intent

inline fun <reified T : Any> Context.startActivity() = startActivity(Intent(this, T::class.java))
