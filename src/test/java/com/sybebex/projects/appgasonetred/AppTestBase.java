package com.sybebex.projects.appgasonetred;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.domain.interactor.FuelStationListFavoriteCallback;
import com.domain.interactor.FuelStationListFavoriteInteractor;
import com.domain.interactor.LogInInteractor;
import com.domain.interactor.LoginCallback;
import com.domain.model.FuelStation;
import com.domain.model.User;
import com.squareup.picasso.PicassoProvider;
import com.sybebex.projects.appgasonetred.app.ui.activity.LoginActivity;
import com.sybebex.projects.appgasonetred.app.ui.update.UpdateActivity;
import com.sybebex.projects.appgasonetred.databinding.ActivityMainBinding;
import com.sybebex.projects.appgasonetred.utils.AllFuelStationClass;
import com.sybebex.projects.data.repository.FavoriteRestRepository;
import com.sybebex.projects.data.repository.UserRestRepository;
import com.sybebex.projects.data.rest.ApiClient;
import com.sybebex.projects.data.storage.PreferencesHelper;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Runs the app's screens against the stand-in server, started for each test class; the device's
 * part (granted permissions, started activities) is Robolectric's.
 */
public abstract class AppTestBase {

    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        apiAt(server.port());
        System.setProperty("directions.url", "http://127.0.0.1:" + server.port() + "/directions");
    }

    /** Points the app's REST calls at the server on this machine's port. */
    protected static void apiAt(int port) {
        ApiClient.baseUrl = "http://127.0.0.1:" + port + "/api/";
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        ApiClient.baseUrl = BuildConfig.BASE_URL;
    }

    /**
     * The device's part: a new process (no station list cached), granted permissions, and the image
     * loader's provider that the manifest declares.
     */
    @Before
    public void setUpHost() {
        AllFuelStationClass.getInstance().setAllFuelStation(null);
        Robolectric.setupContentProvider(PicassoProvider.class);
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CALL_PHONE);
    }

    /** Runs the main looper until the condition holds (the server answers on OkHttp's threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        boolean reached;
        while (!(reached = condition.getAsBoolean()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertTrue("condition not reached", reached);
    }

    /** Waits, without running it, until another thread has posted to the main looper. */
    protected static void waitForPost() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        assertTrue("nothing posted", !shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Restarts the stand-in server on its port: it forgets every token, so each session has expired. */
    protected static void restartServer() throws Exception {
        int port = server.port();
        server.stop();
        server = StubServer.start(port);
    }

    /** The next activity that the given one started, once it has started one. */
    protected static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts the activity that the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lays the list out tall enough for all its rows to stand as views. */
    protected static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    /** The row at the position, laid out as on the screen. */
    protected static View row(RecyclerView list, int position) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        layOut(list);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Taps the row at the position as a finger would (rows react to touches, not clicks). */
    protected static void tapRow(RecyclerView list, int position) {
        View row = row(list, position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The message of the dialog shown last ("" when none is). */
    protected static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? "" : ((TextView) dialog.findViewById(R.id.tviMessage)).getText().toString();
    }

    /** The user as the server returns it at a new login. */
    protected static User loginOnServer(String card) {
        User[] user = new User[1];
        new LogInInteractor(new UserRestRepository()).login(card, new LoginCallback() {
            public void logInSuccess(Object response) { user[0] = (User) response; }
            public void logInServerError(String error, int code) { }
            public void logInError(String error) { }
        });
        waitFor(() -> user[0] != null);
        return user[0];
    }

    /** The ids of the session user's favourites, as the server lists them. */
    @SuppressWarnings("unchecked")
    protected static List<Integer> favouritesOnServer(Context context) {
        List<Integer> ids = new ArrayList<>();
        boolean[] done = new boolean[1];
        new FuelStationListFavoriteInteractor(new FavoriteRestRepository()).fuelStationListFavorite(
                context.getString(R.string.token_prefijo) + " " + new PreferencesHelper().getUserSession(context).getToken(),
                new FuelStationListFavoriteCallback() {
                    public void fuelStationListFavoriteSuccess(Object stations) {
                        for (FuelStation station : (List<FuelStation>) stations) {
                            ids.add(station.getId());
                        }
                        done[0] = true;
                    }
                    public void fuelStationListFavoriteServerError(String error, int code) { }
                    public void fuelStationListFavoriteError(String error) { }
                });
        waitFor(() -> done[0]);
        return ids;
    }

    /** The login screen, reached from the launcher as a user does. */
    protected static LoginActivity openLogin() {
        Activity update = Robolectric.buildActivity(UpdateActivity.class).setup().get();
        LoginActivity login = start(nextStarted(update));
        assertNotNull(login);
        return login;
    }

    /** Types the card on the login screen and taps enter; returns the screen that login opens. */
    protected static <T extends Activity> T logIn(String card) {
        LoginActivity login = openLogin();
        ActivityMainBinding binding = ActivityMainBinding.bind(login.findViewById(R.id.activityMain));
        binding.eteCard.setText(card);
        binding.tviEnter.performClick();
        return start(nextStarted(login));
    }
}
