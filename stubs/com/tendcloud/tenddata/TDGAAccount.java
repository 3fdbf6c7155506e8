// Replacement for TalkingData's game analytics SDK: the player's account, written to the log.
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAAccount {

    public enum AccountType {
        /**
         * Only ANONYMOUS here; TalkingData's enum also has registered and third-party types.
         */
        ANONYMOUS
    }

    private final String accountId;

    private TDGAAccount(String accountId) {
        this.accountId = accountId;
    }

    public static TDGAAccount setAccount(String accountId) {
        Log.i(TalkingDataGA.TAG, "setAccount " + accountId);
        return new TDGAAccount(accountId);
    }

    public void setAccountType(AccountType type) {
        Log.i(TalkingDataGA.TAG, "setAccountType " + accountId + " " + type);
    }
}
