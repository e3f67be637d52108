/*
 * Holds a single option, showErrTip, which stays false unless the game sets it before passing
 * these params on.
 */
package com.welbelix.fusionsdk.entity;

/**
 * The game's init options.
 */
public class FsInitParams {
    private boolean showErrTip = false;

    public boolean isShowErrTip() {
        return showErrTip;
    }

    /**
     * When true, a failing SDK call also shows its error in a toast.
     */
    public void setShowErrTip(boolean showErrTip) {
        this.showErrTip = showErrTip;
    }
}
