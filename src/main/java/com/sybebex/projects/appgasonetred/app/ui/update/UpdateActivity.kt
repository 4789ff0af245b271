/*
 * Decides on each resume whether the user must update the app or may go on to login.
 * checkForUpdate reads the installed version name and several remote config strings, stores the
 * texts in the lateinit fields, then either fills the update screen through onUpdateNeeded or
 * starts LoginActivity through moveForward. The update button calls openAppOnPlayStore, which
 * builds a market URI and passes it to openURI; if no app can open it, a toast is shown instead.
 */
package com.sybebex.projects.appgasonetred.app.ui.update

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.sybebex.projects.appgasonetred.BuildConfig
import com.sybebex.projects.appgasonetred.app.ui.activity.LoginActivity
import com.sybebex.projects.appgasonetred.databinding.ActivityUpdateBinding

class UpdateActivity : AppCompatActivity() {

    private lateinit var binding: ActivityUpdateBinding

    /**
     * These are assigned only in checkForUpdate and read by onUpdateNeeded, so onUpdateNeeded must
     * run after that assignment or the property access throws.
     */
    lateinit var titleMessage: String
    lateinit var subtitleMessage: String
    lateinit var buttonTitle: String
    lateinit var urlGooglePlay: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onResume() {
        super.onResume()
        // Running the check on every resume evaluates the version again when the user comes back
        // from the store.
        checkForUpdate()
    }

    private fun checkForUpdate() {
        val currentVersion = getAppVersion(this)
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // Values come from whatever remote config is already active; nothing here fetches or
        // activates it.
        val mandatoryVersion = firebaseRemoteConfig.getString("android_update_me_current_version")
        titleMessage = firebaseRemoteConfig.getString("android_update_me_required")
        subtitleMessage = firebaseRemoteConfig.getString("android_update_me_dialog_description")
        buttonTitle = firebaseRemoteConfig.getString("android_update_me_dialog_title")
        urlGooglePlay = firebaseRemoteConfig.getString("android_update_me_store_url")
        // Versions are compared as integers after the dots are removed, e.g. a required "1.10.0"
        // becomes 1100 and an installed "1.9.0" becomes 190, so 1100 > 190 forces the update.
        if (!TextUtils.isEmpty(mandatoryVersion) && !TextUtils.isEmpty(currentVersion)
            && checkMandateVersionApplicable(getAppVersionWithoutDots(mandatoryVersion), getAppVersionWithoutDots(currentVersion))) {
            onUpdateNeeded(true)
        } else {
            // Without a mandatory update, only an installed version equal to this build's own
            // (or an empty one) goes on to login. Any other version stays here on the update
            // screen.
            if (BuildConfig.VERSION_NAME.isNotEmpty() && currentVersion.isNotEmpty()) {
                if (!TextUtils.equals(BuildConfig.VERSION_NAME, currentVersion)) {
                    onUpdateNeeded(false)
                    return
                }
            }
            moveForward()
        }
    }

    private fun checkMandateVersionApplicable(minVersion: String, appVersion: String): Boolean {
        return try {
            Integer.parseInt(minVersion) > Integer.parseInt(appVersion)
        } catch (e: NumberFormatException) {
            false
        }
    }

    private fun getAppVersion(context: Context): String {
        var result = ""
        try {
            // A null versionName also yields an empty string.
            result = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e("TAG", e.message ?: "")
        }
        return result
    }

    private fun getAppVersionWithoutDots(version: String): String {
        return version.replace(".", "")
    }

    private fun onUpdateNeeded(isMandatoryUpdate: Boolean) {
        binding.tviMessage.text = titleMessage
        binding.tviVersion.text = subtitleMessage
        binding.tviButton.text = buttonTitle
        binding.tviButton.setOnClickListener { openAppOnPlayStore(this) }
    }

    private fun moveForward() {
        startActivity(Intent(this, LoginActivity::class.java))
        // Finishing removes the update screen, so pressing back from login does not return here.
        finish()
    }

    fun openAppOnPlayStore(ctx: Context, package_name: String? = null) {
        val msg = "Play Store not found in your device"
        // Without a package name, the app's own package is opened.
        openURI(ctx, Uri.parse("market://details?id=" + (package_name ?: ctx.packageName)), msg)
    }

    fun openURI(ctx: Context, uri: Uri, error_msg: String?) {
        val myAppLinkToMarket = Intent(Intent.ACTION_VIEW, uri)
        // NEW_TASK allows the start from a non-Activity context; NO_HISTORY keeps the store screen
        // out of the history once the user leaves it.
        myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        // Checking for a handler first avoids an ActivityNotFoundException when no installed app
        // can open the URI.
        if (ctx.packageManager.queryIntentActivities(myAppLinkToMarket, 0).size > 0) {
            ctx.startActivity(myAppLinkToMarket)
        } else if (error_msg != null) {
            Toast.makeText(this, error_msg, Toast.LENGTH_SHORT).show()
        }
    }
}
