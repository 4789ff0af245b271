package com.sybebex.projects.appgasonetred

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.Window
import com.domain.model.FuelStation
import com.sybebex.projects.appgasonetred.databinding.DialogSelectNavigationAppBinding

/**
 * Lets the user pick Google Maps or Waze and starts turn-by-turn navigation to the station.
 */
object TurnByTurnNavigation {

    /**
     * Shows the chooser; after a choice the navigation app is started and then the callback runs.
     */
    @JvmStatic
    @JvmOverloads
    fun showNavigationApps(activity: Activity, fuelStation: FuelStation, callback: (() -> Unit)? = null) {
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = DialogSelectNavigationAppBinding.inflate(activity.layoutInflater)
        dialog.setContentView(binding.root)
        val destination = "${fuelStation.latitud},${fuelStation.longitud}"
        binding.iviGoogleMap.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=$destination"))
            intent.setPackage("com.google.android.apps.maps")
            navigate(activity, dialog, intent, callback)
        }
        binding.iviWaze.setOnClickListener {
            navigate(activity, dialog, Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://waze.com/ul?ll=$destination&navigate=yes")), callback)
        }
        dialog.show()
    }

    private fun navigate(activity: Activity, dialog: Dialog, intent: Intent, callback: (() -> Unit)?) {
        dialog.dismiss()
        activity.startActivity(intent)
        callback?.invoke()
    }
}
