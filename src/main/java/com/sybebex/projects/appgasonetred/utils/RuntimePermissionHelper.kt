/*
 * Asks for a set of Android runtime permissions from an activity or fragment and reports the
 * outcome through PermissionResultCallback. checkAndRequestPermission either reports a grant right
 * away or requests the missing permissions. The host must forward its onRequestPermissionsResult
 * here. That method separates denials the system will no longer ask about from denials that can be
 * asked again. For denials that can be asked again, it shows a dialog that either requests again
 * or reports a partial grant or a denial. Without a fragment, context must be an Activity.
 */
package com.sybebex.projects.appgasonetred.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.sybebex.projects.appgasonetred.R

class RuntimePermissionHelper @JvmOverloads constructor(private val context: Context,
                              private val requiredPermissions: ArrayList<String>,
                              private val permissionResultCallback: PermissionResultCallback,
                              private val fragment: Fragment? = null,
                              private val sdkInt : Int? = Build.VERSION_CODES.M,
                              private val requestCode: Int? = DEFAULT_REQUEST_CODE) {

    /**
     * Every callback receives the request code used for the request.
     */
    interface PermissionResultCallback {
        fun permissionGranted(requestCode: Int)
        fun partialPermissionGranted(requestCode: Int, pendingPermissions: ArrayList<String>)
        fun permissionDenied(requestCode: Int)
        fun neverAskAgain(requestCode: Int)
    }

    /**
     * Set from the current ungranted list each time requestPermissions runs.
     */
    private var ungrantedPermissions: ArrayList<String>? = null

    companion object {
        private const val TAG = "RuntimePermissionHelper"

        /**
         * Used when the caller gives no request code, and passed back to the callbacks.
         */
        const val DEFAULT_REQUEST_CODE = 10

        /**
         * JvmOverloads lets Java callers leave out sdkInt.
         */
        @JvmOverloads
        fun isAllPermissionsGranted(context: Context,
                                    permissions: ArrayList<String>,
                                    sdkInt: Int = Build.VERSION_CODES.M) : Boolean {
            // Below sdkInt (default M, API 23), every permission counts as granted without any
            // check.
            if (Build.VERSION.SDK_INT < sdkInt)
                return true

            // An empty permission list returns true.
            for (permission in permissions)
                if (ContextCompat.checkSelfPermission(context, permission)
                        != PackageManager.PERMISSION_GRANTED)
                    return false

            return true
        }
    }
    
    fun checkAndRequestPermission() {
        // sdkInt and requestCode must not be null here, or the !! throws a NullPointerException.
        if (Build.VERSION.SDK_INT >= sdkInt!!) {
            // If all permissions are already granted, no request is made and permissionGranted is
            // called at once.
            if (getUnGrantedPermissionsList().size > 0) {
                requestPermissions()
            } else {
                Log.i(TAG, "Permissions has already been granted")

                if (permissionResultCallback != null) {
                    permissionResultCallback.permissionGranted(requestCode!!)
                }
            }
        } else {
            Log.i(TAG, "Permissions aren't necessary")
            if (permissionResultCallback != null) {
                permissionResultCallback.permissionGranted(requestCode!!)
            }
        }
    }

    /**
     * call this method inside onRequestPermissionsResult
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
                                   grantResults: IntArray) {
        // An empty grantResults returns without calling any callback.
        if (grantResults.isEmpty()) {
            return
        } else {
            val pendingPermissions =  ArrayList<String>()


            // requestCode here is the value delivered by the system, not the constructor field.
            for (i in 0 until permissions.size) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    // A denied permission with no rationale to show means the system will not ask
                    // again. The first such permission calls neverAskAgain and returns, so later
                    // results are skipped and no dialog appears.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(context as Activity, permissions[i])) {
                        Log.i(TAG, "${permissions[i]} can't be request again. Go to settings and enable permission")
                        if (permissionResultCallback != null)
                            permissionResultCallback.neverAskAgain(requestCode)

                        return
                    } else {
                        // Denied permissions that can still be asked again are gathered for the
                        // dialog.
                        pendingPermissions.add(permissions[i])

                        Log.i(TAG, "Pending permission ${permissions[i]}")
                    }
                }
            }

            // For example, if CAMERA is granted and a re-askable location permission is denied,
            // pending holds only the location permission and the dialog is shown.
            if (pendingPermissions.size > 0) {
                val message = context.getString(R.string.permission_rationale_warning_message)
                showMessageOkCancel(message, pendingPermissions)

            } else {
                Log.i(TAG, "All of the permissions are granted")
                if (permissionResultCallback != null)
                    permissionResultCallback.permissionGranted(requestCode)
            }
        }
    }

    /**
     * Builds a new list on each call, in the order of requiredPermissions.
     */
    private fun getUnGrantedPermissionsList() : ArrayList<String> {
        val list = ArrayList<String>()
        requiredPermissions?.let {
            for (permission : String in requiredPermissions) {
                if (ContextCompat.checkSelfPermission(context, permission) !=
                        PackageManager.PERMISSION_GRANTED) {
                    list.add(permission)
                }
            }
        }
        return list
    }

    private fun requestPermissions() {
        // Recomputed at request time, so permissions granted since the last check are not asked
        // for again.
        ungrantedPermissions = getUnGrantedPermissionsList()
        // Requesting through the fragment sends the result to the fragment's
        // onRequestPermissionsResult; otherwise the activity receives it.
        fragment?.let {
            it.requestPermissions(ungrantedPermissions!!
                    .toTypedArray(), requestCode!!)
        } ?: ActivityCompat.requestPermissions(context as Activity, ungrantedPermissions!!
                .toTypedArray(), requestCode!!)
    }

    private fun showMessageOkCancel(message: String,
                                    pendingPermissions: ArrayList<String>) {
        // The dialog cannot be cancelled, so the user must choose OK, which requests every
        // still-ungranted permission again, or exit.
        AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.app_name))
                .setMessage(message)
                .setPositiveButton(R.string.ok) { _, _ -> requestPermissions() }
                .setNegativeButton(R.string.exit) { _, _ ->
                    if (requiredPermissions != null &&
                            requiredPermissions.size != pendingPermissions.size) {
                        permissionResultCallback?.let {
                            it.partialPermissionGranted(requestCode!!, pendingPermissions)
                        }
                    } else {

                        permissionResultCallback?.let {
                            it.permissionDenied(requestCode!!)
                        }
                    }
                }
                .setCancelable(false)
                .create()
                .show()
    }
}
