/*
 * Runs as a sticky background service that listens for GPS fixes and checks each one against the
 * fuel station stored in the user session. For each fix, onGPSUpdate stores the position and lets
 * validatePosition mark the user as arrived when close enough. It then rereads the session to
 * decide whether to post a rating notification or to clear the selection after a time limit. These
 * steps share state only through the session saved by PreferencesHelper, so each one reads the
 * latest saved copy. When no session exists, the service stops itself.
 */
package com.sybebex.projects.appgasonetred.app.ui.services;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.location.Location;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.domain.model.User;
import com.sybebex.projects.appgasonetred.R;
import com.sybebex.projects.appgasonetred.app.ui.activity.RateActivity;
import com.sybebex.projects.appgasonetred.utils.GPSManager;
import com.sybebex.projects.appgasonetred.utils.NumberMath;
import com.sybebex.projects.appgasonetred.view.GPSCallback;
import com.sybebex.projects.data.storage.PreferencesHelper;

import java.util.Calendar;

/**
 * Follows GPS updates to detect arrival at the user's selected fuel station. The arrival state is
 * kept in the saved user session, so it survives the service being recreated.
 */
public class ServiceTraking extends IntentService implements GPSCallback {

    private GPSManager gpsManager = null;
    private static final String TAG = "ServiceTracking";
    private Location myPosition ;
    private boolean validateTime = false;
    /**
     * In kilometres. The distance is divided by 1000, rounded half up to two decimals and must be
     * below this, so arrival means within about 15 m.
     */
    private static final double RADIO_ALERT_MESSAGE = 0.02;
    public static final int NOTIFICATION_ID = 1000;
    public static final int NOTIFICATION_DELAY_MINUTES = 15;

    /**
     * A constructor is required, and must call the super IntentService(String)
     * constructor with a name for the worker thread.
     */
    public ServiceTraking() {
        // This name only labels the IntentService worker thread.
        super("ServiceSpeed");
    }

    /**
     * The IntentService calls this method from the default worker thread with
     * the intent that started the service. When this method returns, IntentService
     * stops the service, as appropriate.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG, "onCreate()");
        // Tracking starts in onCreate rather than per intent, so the GPS listener lasts for the
        // whole life of the service and is released in onDestroy.
        startGpsTracking();
        loadData();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Does not call super, so intents are never queued to onHandleIntent and the service is
        // not stopped when work ends. START_STICKY asks the system to recreate the service after
        // it is killed, which runs onCreate again and restarts tracking.
        return START_STICKY;
    }

    /******************************************************************
     *                          Carga de datos
     */

    private void loadData() {
    }

    private void startGpsTracking() {
        gpsManager = new GPSManager();
        gpsManager.startListening(getApplicationContext());
        gpsManager.setGPSCallback(this);
    }

    public void setMyPosition(Location myPosition) {
        this.myPosition = myPosition;
    }

    /**
     * Returns metres as given by Location.distanceTo, or 0 while no position is known; onGPSUpdate
     * sets the position before validatePosition calls this.
     */
    private float calculateDistance(Location destin) {
        if (this.myPosition != null) {
            return destin.distanceTo(this.myPosition);
        }
        return 0;
    }

    /**
     * Acts only while the user is not yet at a station and the selected station has both
     * coordinates. Example: a fix 12 m away gives 0.012 km, below 0.02, so the current time is
     * stamped and the user is marked as in the station; at 40 m, 0.04 keeps the flag false. The
     * session is saved in both cases. Any exception, such as a coordinate that Double.parseDouble
     * cannot read, is swallowed and nothing is saved.
     */
    public void validatePosition()  {
            PreferencesHelper preferencesHelper = new PreferencesHelper();
            User user = preferencesHelper.getUserSession(getApplicationContext());
            if (user != null){
                try {
                    if (!user.isInFuelStation()) {
                        Location destin = new Location("");
                        if (user.getFuelStationSelect() != null && user.getFuelStationSelect().getLatitud() != null && user.getFuelStationSelect().getLongitud() != null) {
                            destin.setLatitude(Double.parseDouble(user.getFuelStationSelect().getLatitud()));
                            destin.setLongitude(Double.parseDouble(user.getFuelStationSelect().getLongitud()));
                            float distanceInM = calculateDistance(destin);
                            // Converts metres to kilometres so the value can be compared with
                            // RADIO_ALERT_MESSAGE.
                            distanceInM /= 1000;
                            Log.i(TAG, "CALCULANDO DISTANCIA: " + NumberMath.redondear(distanceInM,2));
                            if (NumberMath.redondear(distanceInM,2) < RADIO_ALERT_MESSAGE) {
                                Log.i(TAG, "LLEGO DESTINO : " + NumberMath.redondear(distanceInM,2));
                                user.setTime(Calendar.getInstance().getTimeInMillis());
                                user.setInFuelStation(true);
                            } else {
                                user.setInFuelStation(false);
                            }
                            preferencesHelper.saveUserSession(getApplicationContext(), user);
                        }
                    }
                } catch (Exception e) {

                }

            }
    }

    @Override
    public void onGPSUpdate(Location location) {
            Log.i(TAG, "Obteniendo pos GPS / x = " + location.getLatitude() + ", y = " + location.getLongitude());
            setMyPosition(location);
            // validatePosition saves its own copy of the session, so the user is read again below
            // to pick up any arrival it just recorded.
            validatePosition();
            PreferencesHelper preferencesHelper = new PreferencesHelper();
            User user = preferencesHelper.getUserSession(getApplicationContext());
            if (user != null) {
                if (user.isInFuelStation()){
                    Calendar currentTime =  Calendar.getInstance();
                    // getTimeMax is multiplied by 1000L, so it is taken as seconds and converted
                    // to milliseconds in long arithmetic.
                    long nextTime =  user.getTimeMax()*1000L;
                    Log.i(TAG, "Calendar.getTimeInMillis() -> " + currentTime.getTimeInMillis());
                    Log.i(TAG, "User.getTime() -> " + user.getTime());
                    // The 15-minute check (900000 ms after the arrival time) runs first, so the
                    // reset branch below only fires when the time limit is under 900 seconds.
                    // Example: with a limit of 600 s and arrival at t, the selection is cleared by
                    // a fix after t+600000 ms and before t+900000 ms. With a limit of 1200 s, the
                    // notification is posted at t+900000 ms and the reset never runs.
                    if (currentTime.getTimeInMillis() >= (user.getTime() + (NOTIFICATION_DELAY_MINUTES * 60 * 1000))){
                        // Mostrar mensaje si lleva mas de 15 minutos en la estación por si quiere evaluar la atención
                        showNotificationApp("Califica nuestro servicio");
                        // Clearing the flag stops repeat notifications on later fixes. The station
                        // and time stay set, so validatePosition can record a new arrival on the
                        // next fix near the station.
                        user.setInFuelStation(false);
                        preferencesHelper.saveUserSession(getApplicationContext(), user);
                    } else if ((user.getTime() + nextTime) < currentTime.getTimeInMillis()){
                        // Si ya pasó el tiempo máximo de margen, seteamos el tiempo a -1
                        user.setInFuelStation(false);
                        // A time of -1 and a null station mean no active visit; validatePosition
                        // then does nothing until a station is selected again.
                        user.setTime(-1);
                        user.setFuelStationSelect(null);
                        preferencesHelper.saveUserSession(getApplicationContext(), user);
                    }
                }
            } else {
                // With no saved session there is nothing to track, so the service ends itself.
                stopService();
            }
    }

    @Override
    public void onDestroy() {
        Log.i(TAG, "onDestroy()");
        gpsManager.stopListening(this);
        gpsManager.setGPSCallback(null);
        gpsManager = null;
        super.onDestroy();
    }

    private void showNotificationApp(String msg) {
        Intent intent = new Intent(getApplicationContext(), RateActivity.class);
        // The rating screen opens in a fresh task that replaces any existing one. The
        // PendingIntent uses NOTIFICATION_ID as its request code with FLAG_UPDATE_CURRENT, so
        // repeated notifications reuse one PendingIntent carrying the latest intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, NOTIFICATION_ID /* Request code */, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        String channelId = getApplicationContext().getString(R.string.notification_channel_general_id);
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setContentTitle(getString(R.string.app_name))
                        .setContentText(msg)
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(msg))
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setContentIntent(pendingIntent)
                        .setSmallIcon(R.drawable.ic_stat_name)
                        .setColor(ContextCompat.getColor(this, R.color.colorBlack))
                        .setAutoCancel(true).setDefaults(39);

        // On Android 8 and later the channel must exist before notify. Registering a channel that
        // already exists with the same values does nothing, so calling this for each notification
        // is harmless. Posting again with the same NOTIFICATION_ID replaces the previous
        // notification.
        createNotificationChannel();
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this.getApplicationContext());
        notificationManager.notify(NOTIFICATION_ID, mBuilder.build());
    }

    public void createNotificationChannel() {
        CharSequence name = getApplicationContext().getString(R.string.notification_channel_general_title);
        String description = getApplicationContext().getString(R.string.notification_channel_general_description);
        int importance = NotificationManager.IMPORTANCE_HIGH;
        NotificationChannel channel = new NotificationChannel(getApplicationContext().getString(R.string.notification_channel_general_id), name, importance);
        channel.setDescription(description);
        // Register the channel with the system; you can't change the importance
        // or other notification behaviors after this
        NotificationManager notificationManager = getApplicationContext().getSystemService(NotificationManager.class);
        notificationManager.createNotificationChannel(channel);

    }

    public void startService() {
        startService(new Intent(getApplicationContext(), ServiceTraking.class));
    }

    /**
     * Overload of the Context method with an explicit intent for this service; onGPSUpdate calls
     * it when no user session is found.
     */
    public void stopService() {
        stopService(new Intent(getApplicationContext(), ServiceTraking.class));
    }


}
