// Stand-in for an OpenCab identity provider app (another program): its ContentProvider.
// Tests and the start install it as a package whose provider authority ends in
// ".org.opencabstandard.identity"; what it answers is set through the static fields below.
package org.opencabstandard.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

/**
 * Answers IdentityContract.METHOD_GET_LOGIN_CREDENTIALS with the error when one is set, otherwise
 * with LoginCredentials carrying the token when one is set, otherwise with an empty Bundle. Other
 * methods answer null.
 */
public class IdentityProviderStandIn extends ContentProvider {
    /** The identity token handed out (the identity payload JSON); null hands out none. */
    public static volatile String token;
    /** When not null, answered under "error" instead of any credentials. */
    public static volatile String error;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!IdentityContract.METHOD_GET_LOGIN_CREDENTIALS.equals(method)) {
            return null;
        }
        Bundle answer = new Bundle();
        String currentError = error;
        String currentToken = token;
        if (currentError != null) {
            answer.putString(IdentityContract.KEY_ERROR, currentError);
        } else if (currentToken != null) {
            answer.putParcelable(IdentityContract.KEY_LOGIN_CREDENTIALS,
                    new IdentityContract.LoginCredentials(currentToken));
        }
        return answer;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
