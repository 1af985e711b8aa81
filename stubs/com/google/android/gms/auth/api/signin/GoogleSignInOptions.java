// Stand-in for Google sign-in: GoogleSignInOptions (scopes, account, flags, server client id ...).
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class GoogleSignInOptions {
    /** email, openid, games_lite and games scopes. */
    public static final Scope o = new Scope("email");
    public static final Scope p = new Scope("openid");
    public static final Scope q = new Scope("https://www.googleapis.com/auth/games_lite");
    public static final Scope r = new Scope("https://www.googleapis.com/auth/games");
    /** The default sign-in: the user's id and basic profile. */
    public static final GoogleSignInOptions n = new GoogleSignInOptions(3,
            new ArrayList<>(Arrays.asList(p, new Scope("profile"))), null, false, false, false, null, null,
            new HashMap<>(), null);

    public final ArrayList<Scope> b;
    public final Account c;
    /** Server auth code requested, and forced code for refresh token. */
    public final boolean e;
    public final boolean i;
    /** Server client id, hosted domain, extensions, log session id. */
    public final String j;
    public final String k;
    public final ArrayList<Object> l;
    public final String m;

    /** The version and the id-token flag are not kept: nothing reads them. */
    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
                               boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken,
                               String serverClientId, String hostedDomain, HashMap<Integer, Object> extensions,
                               String logSessionId) {
        this.b = scopes;
        this.c = account;
        this.e = serverAuthCodeRequested;
        this.i = forceCodeForRefreshToken;
        this.j = serverClientId;
        this.k = hostedDomain;
        this.l = new ArrayList<>(extensions.values());
        this.m = logSessionId;
    }

    /** The extensions keyed by their position. */
    public static HashMap<Integer, Object> x(ArrayList<Object> extensions) {
        HashMap<Integer, Object> map = new HashMap<>();
        for (int index = 0; index < extensions.size(); index++) {
            map.put(index, extensions.get(index));
        }
        return map;
    }
}
