// Stand-in for the OpenCab standard's identity contract (not served): org.opencabstandard.provider.IdentityContract.
package org.opencabstandard.provider;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The contract between an identity provider app's ContentProvider (authority ending in
 * ".org.opencabstandard.identity") and the apps that ask it for the driver's login credentials.
 */
public final class IdentityContract {
    /** The provider method that answers the login credentials. */
    public static final String METHOD_GET_LOGIN_CREDENTIALS = "getLoginCredentials";
    /** The answer's key for the LoginCredentials. */
    public static final String KEY_LOGIN_CREDENTIALS = "login_credentials";
    /** The answer's key for an error message, given instead of credentials. */
    public static final String KEY_ERROR = "error";

    private IdentityContract() {
    }

    /**
     * The credentials a provider hands out: the identity token.
     */
    public static class LoginCredentials implements Parcelable {
        private final String token;

        public LoginCredentials(String token) {
            this.token = token;
        }

        public String getToken() {
            return token;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(token);
        }

        public static final Creator<LoginCredentials> CREATOR = new Creator<LoginCredentials>() {
            @Override
            public LoginCredentials createFromParcel(Parcel source) {
                return new LoginCredentials(source.readString());
            }

            @Override
            public LoginCredentials[] newArray(int size) {
                return new LoginCredentials[size];
            }
        };
    }
}
