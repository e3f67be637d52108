/*
 * An Activity that plays one scripted session against FusionSDK and records every listener answer.
 * Every FusionSDKListener method formats its arguments into a line and passes it to print, so
 * callbacks holds the answers in arrival order for the test to read. step counts callbacks before
 * each call and, when an answer is expected, waits until the count grows.
 */
package example;

import android.app.Activity;

import com.welbelix.fusionsdk.FusionSDK;
import com.welbelix.fusionsdk.entity.FsInitParams;
import com.welbelix.fusionsdk.entity.FsPayParams;
import com.welbelix.fusionsdk.listener.FusionSDKListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The example game: an Activity that reaches the channel through FusionSDK and prints each result.
 */
public class ExampleGame extends Activity implements FusionSDKListener {
    /**
     * A thread-safe list, so appends made from whichever thread runs a callback and reads made by
     * the test need no locking.
     */
    public final List<String> callbacks = new CopyOnWriteArrayList<>();

    private void print(String line) {
        callbacks.add(line);
        System.out.println("game: " + line);
    }

    /**
     * One session: each call, then the main looper runs until its result has come, when one comes.
     */
    public void play() {
        FusionSDK sdk = FusionSDK.getInstance();
        step("init", () -> sdk.init(this, new FsInitParams(), this), true);
        step("login", () -> sdk.login(this), true);
        // submitGameData and the onResume/onPause pair pass false because the listener has no
        // callback for them, so waiting would only run out the ten seconds.
        step("submitGameData", () -> sdk.submitGameData(this, "enterServer",
                "{\"dataType\":3,\"roleID\":\"r1\",\"roleName\":\"Hero\",\"roleLevel\":12,\"serverID\":7,\"serverName\":\"S7\"}"), false);
        step("pay", () -> sdk.pay(this, new FsPayParams(6, "gem_60", "60 gems", "A pack of 60 gems", "")), true);
        step("onResume/onPause", () -> {
            sdk.onResume(this);
            sdk.onPause(this);
        }, false);
        step("logout", () -> sdk.logout(this), true);
        step("exit", () -> sdk.exit(this), true);
    }

    private void step(String name, Runnable call, boolean answered) {
        System.out.println("game: -> " + name);
        int before = callbacks.size();
        call.run();
        // When answered is false the condition holds at once, so idleUntil runs the looper once
        // and returns. When an expected answer never comes, idleUntil's false result is ignored
        // after ten seconds and play goes on to the next step.
        TestSupport.idleUntil(() -> !answered || callbacks.size() > before);
    }

    @Override
    public void onInitSuccess(String data) {
        print("onInitSuccess " + data);
    }

    @Override
    public void onInitFailed(int type, int code, String msg) {
        print("onInitFailed " + type + " " + code + " " + msg);
    }

    @Override
    public void onLoginSuccess(String data) {
        print("onLoginSuccess " + data);
    }

    @Override
    public void onLoginFailed(int type, int code, String msg) {
        print("onLoginFailed " + type + " " + code + " " + msg);
    }

    @Override
    public void onLogoutSuccess() {
        print("onLogoutSuccess");
    }

    @Override
    public void onLogoutFailed(int type, int code, String msg) {
        print("onLogoutFailed " + type + " " + code + " " + msg);
    }

    @Override
    public void onPaySuccess(String data) {
        print("onPaySuccess " + data);
    }

    @Override
    public void onPayFailed(int type, int code, String msg) {
        print("onPayFailed " + type + " " + code + " " + msg);
    }

    @Override
    public void onExitSuccess() {
        print("onExitSuccess");
    }

    @Override
    public void onCallExtMethodResult(String methodName, boolean isSuccess, String data) {
        print("onCallExtMethodResult " + methodName + " " + isSuccess + " " + data);
    }

    @Override
    public void onExtendResult(int code, String data) {
        print("onExtendResult " + code + " " + data);
    }
}
