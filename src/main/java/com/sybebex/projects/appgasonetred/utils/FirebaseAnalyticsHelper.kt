/*
 * Gives the rest of the app one call per user action to log. Each call sends a fixed event name,
 * and for two actions a parameter bundle, through sendAction to AppGasonetRed.firebaseAnalytics.
 * The object holds no state, and @JvmStatic lets Java callers invoke the functions directly
 * without going through INSTANCE.
 */
package com.sybebex.projects.appgasonetred.utils

import android.os.Bundle

import androidx.core.os.bundleOf

import com.sybebex.projects.appgasonetred.AppGasonetRed

object FirebaseAnalyticsHelper {

    /**
     * The string values, not the constant names, are what reach analytics. Renaming a constant
     * changes nothing that is reported, while changing a value starts a separate event series.
     * Firebase Analytics event names allow at most 40 characters of letters, digits and
     * underscores and must start with a letter.
     */
    private const val EVENT_MENU_CERCA = "CLICK_MENU_CERCA"
    private const val EVENT_MENU_FIJAR_RUTA = "CLICK_MENU_FIJAR"
    private const val EVENT_MENU_FAVORITO = "CLICK_MENU_FAVORITO"
    private const val EVENT_MENU_SALDO = "CLICK_MENU_SALDO"
    private const val EVENT_MENU_PERFIL = "CLICK_MENU_PERFIL"

    private const val EVENT_BUSCAR_GRIFO = "EVENT_BUSCAR_GRIFO"
    private const val EVENT_DETALLE_GRIFO_CERCA = "EVENT_DETALLE_GRIFO_CERCA"

    private const val EVENT_SHOW_MAP = "CLICK_MOSTRAR_MAPA"
    private const val EVENT_SHOW_STATION_DETAIL_MAP = "CLICK_MOSTRAR_MAPA_ESTACION"
    private const val EVENT_SHOW_MAP_LOCATION = "CLICK_MOSTRAR_MAPA_MI_UBICACION"

    private const val EVENT_BUSCAR_RUTA = "EVENT_BUSCAR_RUTA"

    private const val EVENT_FAVORITO_ESTACIONES = "CLICK_FAVORITO_ESTACIONES"
    private const val EVENT_FAVORITO_DESTINO = "CLICK_FAVORITO_DESTINO"

    private const val EVENT_AYUDA = "CLICK_AYUDA"

    private const val EVENT_PROFILE_INFORMATION = "CLICK_PERFIL_CUENTA"
    private const val EVENT_PROFILE_PREFERENCES = "CLICK_PERFIL_PREFERENCIAS"
    private const val EVENT_PROFILE_SAVE_PREFERENCES = "CLICK_PERFIL_GUARDAR_PREFERENCIA"
    private const val EVENT_LOGOUT = "CLICK_CERRAR_SESION"

    private const val EVENT_LOGIN = "CLICK_LOGIN"
    private const val EVENT_LOGIN_FAILED = "EVENT_LOGIN_FALLIDO"
    private const val EVENT_REMEMBER = "CLICK_RECORDAR_CLAVE"

    @JvmStatic
    fun navigateMenuNearbyStations() {
        sendAction(EVENT_MENU_CERCA)
    }

    @JvmStatic
    fun navigateMenuSetPath() {
        sendAction(EVENT_MENU_FIJAR_RUTA)
    }

    @JvmStatic
    fun navigateMenuFavorite() {
        sendAction(EVENT_MENU_FAVORITO)
    }

    @JvmStatic
    fun navigateMenuBalance() {
        sendAction(EVENT_MENU_SALDO)
    }

    @JvmStatic
    fun navigateMenuProfile() {
        sendAction(EVENT_MENU_PERFIL)
    }

    @JvmStatic
    fun lookForStation() {
        sendAction(EVENT_BUSCAR_GRIFO)
    }

    @JvmStatic
    fun stationDetail(id: Int, name: String) {
        // The station id is sent as an int parameter and its name as a string, both under fixed
        // keys, so every detail event carries the same two parameters.
        val bundle = bundleOf(
            "STATION_ID" to id,
            "STATION_NAME" to name
        )
        sendAction(EVENT_DETALLE_GRIFO_CERCA, bundle)
    }

    @JvmStatic
    fun showMap() {
        sendAction(EVENT_SHOW_MAP)
    }

    @JvmStatic
    fun showStationDetailOnMap() {
        sendAction(EVENT_SHOW_STATION_DETAIL_MAP)
    }

    @JvmStatic
    fun lookForRoute() {
        sendAction(EVENT_BUSCAR_RUTA)
    }

    @JvmStatic
    fun favoriteStations() {
        sendAction(EVENT_FAVORITO_ESTACIONES)
    }

    @JvmStatic
    fun favoriteDestinations() {
        sendAction(EVENT_FAVORITO_DESTINO)
    }

    @JvmStatic
    fun help() {
        sendAction(EVENT_AYUDA)
    }

    @JvmStatic
    fun profileInfo() {
        sendAction(EVENT_PROFILE_INFORMATION)
    }

    @JvmStatic
    fun profilePreferences() {
        sendAction(EVENT_PROFILE_PREFERENCES)
    }

    @JvmStatic
    fun savePreferences() {
        sendAction(EVENT_PROFILE_SAVE_PREFERENCES)
    }

    @JvmStatic
    fun logout() {
        sendAction(EVENT_LOGOUT)
    }

    @JvmStatic
    fun successfulLogin() {
        sendAction(EVENT_LOGIN)
    }

    @JvmStatic
    fun loginFailed() {
        sendAction(EVENT_LOGIN_FAILED)
    }

    @JvmStatic
    fun rememberCredentials(isEnabled: Boolean) {
        // The on or off state is sent as a boolean under the key ESTADO, so one event name covers
        // both enabling and disabling.
        val bundle = bundleOf("ESTADO" to isEnabled)
        sendAction(EVENT_REMEMBER, bundle)
    }

    @JvmStatic
    private fun sendAction(name: String, bundle: Bundle? = null) {
        AppGasonetRed.firebaseAnalytics.logEvent(name, bundle)
    }

}
