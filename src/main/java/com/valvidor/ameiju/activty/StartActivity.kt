package com.valvidor.ameiju.activty

import com.valvidor.ameiju.MainActivity
import com.valvidor.ameiju.R
import com.valvidor.ameiju.base.BaseActivity
import com.valvidor.ameiju.view.PrivacyDialog
import org.jetbrains.anko.startActivity

class StartActivity : BaseActivity() {

    override fun getContentViewId(): Int {
        return R.layout.activity_start
    }

    override fun init() {
        // showPrivacy returning false means no dialog was shown, so the main screen opens at once;
        // otherwise the listener decides.
        if (!PrivacyDialog.showPrivacy(this, object : PrivacyDialog.OnClickBottomListener {
                override fun onPositiveClick() {
                    startActivity<MainActivity>()
                    finish()
                }

                // Declining closes the app without ever opening the main screen.
                override fun onNegtiveClick() {
                    finish()
                }
            })) {
            startActivity<MainActivity>()
            finish()
        }

    }

}
