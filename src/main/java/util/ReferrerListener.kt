/*
 * An install referrer callback: after a successful setup it reads the referrer string and logs it.
 */
package util

import android.util.Log
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener

/** Reads the install referrer once connected, logs it and ends the connection. */
class ReferrerListener(private val client: InstallReferrerClient) : InstallReferrerStateListener {

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            try {
                // Reading the referrer can throw even after an OK setup, so a failure is only
                // logged.
                Log.i("ReferrerListener", "install referrer: " + client.installReferrer.installReferrer)
            } catch (e: Exception) {
                Log.w("ReferrerListener", "install referrer unavailable", e)
            }
        }
        // Runs for every response code, so a failed setup also releases the connection.
        client.endConnection()
    }

    override fun onInstallReferrerServiceDisconnected() {}
}
