/*
 * Static helpers that each build one Android framework object or set one field, so callers reach
 * these APIs through a single object. The helpers hold no state and can be called in any order.
 */
package kotlin.io.path

import android.hardware.fingerprint.FingerprintManager
import android.hardware.lights.LightState
import android.hardware.lights.LightsRequest
import android.view.WindowManager
import java.security.Signature
import javax.crypto.Cipher
import javax.crypto.Mac

// Static wrappers around framework constructors and setters.
object `DirectoryEntriesReader$$ExternalSyntheticApiModelOutline0` {
    /**
     * Overloads of m choose the CryptoObject constructor by argument type: Signature, Cipher or
     * Mac.
     */
    @JvmStatic
    fun m(signature: Signature): FingerprintManager.CryptoObject {
        return FingerprintManager.CryptoObject(signature)
    }

    @JvmStatic
    fun m(cipher: Cipher): FingerprintManager.CryptoObject {
        return FingerprintManager.CryptoObject(cipher)
    }

    @JvmStatic
    fun m(mac: Mac): FingerprintManager.CryptoObject {
        return FingerprintManager.CryptoObject(mac)
    }

    /**
     * Returns a new, empty builder; the caller sets values before building.
     */
    @JvmStatic
    fun m(): LightState.Builder = LightState.Builder()

    @JvmStatic
    fun m_2(): LightsRequest.Builder = LightsRequest.Builder()

    // Intentionally empty.
    @JvmStatic
    fun m_3() {}

    /**
     * Writes the mode id into params only; the window sees it once the caller hands these params
     * to the window manager.
     */
    @JvmStatic
    fun m(params: WindowManager.LayoutParams, preferredDisplayModeId: Int) {
        params.preferredDisplayModeId = preferredDisplayModeId
    }

    // Intentionally empty.
    @JvmStatic
    fun `m$1`() {}

    // Intentionally empty.
    @JvmStatic
    fun `m$2`() {}
}
