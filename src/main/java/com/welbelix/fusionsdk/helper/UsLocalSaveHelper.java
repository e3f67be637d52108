/*
 * One process-wide holder, reached through getInstance, for mutable state that different parts of
 * the SDK set and read at different times. Every field starts as null or false. The getters and
 * setters do no checks, copies or locking, so a reader must allow for null until the matching
 * setter has run.
 */
package com.welbelix.fusionsdk.helper;

import com.welbelix.fusionsdk.entity.ApiLoginAccount;
import com.welbelix.fusionsdk.entity.FsInitParams;
import com.welbelix.fusionsdk.entity.FsOrderInfo;
import com.welbelix.fusionsdk.entity.FsPayParams;
import com.welbelix.fusionsdk.entity.GameRoleInfo;
import com.welbelix.fusionsdk.inf.IAdapterHelperCallback;
import com.welbelix.fusionsdk.listener.FusionSDKListener;

import java.util.Map;

/**
 * What the SDK keeps for the running game: the game's params and listener, the login, the role
 * and the current order.
 */
public class UsLocalSaveHelper {
    private static final UsLocalSaveHelper instance = new UsLocalSaveHelper();

    /**
     * The game's init params; the only read shown here is through isShowErrTip.
     */
    private FsInitParams usInitParams;
    /**
     * The game's listener, kept so that results produced later can be delivered to it.
     */
    private FusionSDKListener usListener;
    /**
     * Set by an outside caller; the adapter's splash-start methods report the init result to it,
     * as the splash test shows.
     */
    private IAdapterHelperCallback adapterHelperCallback;
    /**
     * Compared with exactly "zh" by StringResource.getString; null or any other value selects the
     * English strings.
     */
    private String currentLanguage;
    /**
     * Filled from the settings' sdk_name by FusionSDKHelper.initAdapter and null when that key is
     * absent.
     */
    private String channelName;
    /**
     * Filled from the settings' creative key during initAdapter.
     */
    private String biCreative;
    private FsPayParams usPayParams;
    private Map usPayExts;
    private Map usLoginExts;
    /**
     * Holds one order at a time; each setUsOrderInfo replaces the previous one, as each pay in the
     * test leaves a new order here.
     */
    private FsOrderInfo usOrderInfo;
    /**
     * The latest role from FusionSDKHelper.saveGameRoleInfo; the tests reset it to null so that
     * pay can be checked with no role stored.
     */
    private GameRoleInfo usGameRoleInfo;
    private ApiLoginAccount sdkUserLoginRet;
    private String accountID;
    private String sdkAdapterUid;
    private boolean logoutState;

    public static UsLocalSaveHelper getInstance() {
        return instance;
    }

    /**
     * Answers false until setUsInitParams has stored params, instead of throwing a
     * NullPointerException.
     */
    public boolean isShowErrTip() {
        return usInitParams != null && usInitParams.isShowErrTip();
    }

    public void setUsInitParams(FsInitParams usInitParams) {
        this.usInitParams = usInitParams;
    }

    public FusionSDKListener getUsListener() {
        return usListener;
    }

    public void setUsListener(FusionSDKListener usListener) {
        this.usListener = usListener;
    }

    public IAdapterHelperCallback getAdapterHelperCallback() {
        return adapterHelperCallback;
    }

    public void setAdapterHelperCallback(IAdapterHelperCallback adapterHelperCallback) {
        this.adapterHelperCallback = adapterHelperCallback;
    }

    public String getCurrentLanguage() {
        return currentLanguage;
    }

    public void setCurrentLanguage(String currentLanguage) {
        this.currentLanguage = currentLanguage;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getBiCreative() {
        return biCreative;
    }

    public void setBiCreative(String biCreative) {
        this.biCreative = biCreative;
    }

    public void setUsPayParams(FsPayParams usPayParams) {
        this.usPayParams = usPayParams;
    }

    public Map getUsPayExts() {
        return usPayExts;
    }

    public void setUsPayExts(Map usPayExts) {
        this.usPayExts = usPayExts;
    }

    public Map getUsLoginExts() {
        return usLoginExts;
    }

    public FsOrderInfo getUsOrderInfo() {
        return usOrderInfo;
    }

    public void setUsOrderInfo(FsOrderInfo usOrderInfo) {
        this.usOrderInfo = usOrderInfo;
    }

    public GameRoleInfo getUsGameRoleInfo() {
        return usGameRoleInfo;
    }

    public void setUsGameRoleInfo(GameRoleInfo usGameRoleInfo) {
        this.usGameRoleInfo = usGameRoleInfo;
    }

    public void setSdkUserLoginRet(ApiLoginAccount sdkUserLoginRet) {
        this.sdkUserLoginRet = sdkUserLoginRet;
    }

    public String getAccountID() {
        return accountID;
    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    public String getSdkAdapterUid() {
        return sdkAdapterUid;
    }

    public void setSdkAdapterUid(String sdkAdapterUid) {
        this.sdkAdapterUid = sdkAdapterUid;
    }

    public void setLogoutState(boolean logoutState) {
        this.logoutState = logoutState;
    }
}
