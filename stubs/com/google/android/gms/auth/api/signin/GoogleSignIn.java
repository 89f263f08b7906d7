// Stand-in for Google Sign-In (Google Play services), a sign-in service that can't be had here.
// The signed-in account (its e-mail) is remembered in the app's SharedPreferences.
package com.google.android.gms.auth.api.signin;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignIn {

    private static final int SIGN_IN_CANCELLED = 12501;
    private static final String ACCOUNT = "account";
    private static Context context;

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("google_sign_in", Context.MODE_PRIVATE);
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        // The options are ignored, and the application context is kept for the saving done by
        // getSignedInAccountFromIntent.
        context = activity.getApplicationContext();
        return new GoogleSignInClient(context);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        // Only an e-mail is stored, so returned accounts lack the id, name and tokens the real
        // ones carry.
        String email = preferences(context).getString(ACCOUNT, null);
        return email == null ? null : new GoogleSignInAccount(email);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        if (email == null)
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED, "Sign-in was cancelled")));
        preferences(context).edit().putString(ACCOUNT, email).apply();
        return Tasks.forResult(new GoogleSignInAccount(email));
    }
}
