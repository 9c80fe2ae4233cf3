/*
 * A plain JUnit test with one method that calls three overloads from this package on Android
 * platform types and checks the values that come back, creating the WindowManager.LayoutParams it
 * needs without running a constructor.
 */
package kotlin.io.path;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.hardware.lights.LightState;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.security.Signature;

import org.junit.Test;

import sun.misc.Unsafe;

// Plain JUnit: Robolectric never loads kotlin.* classes in its sandbox.
public class ExternalSyntheticApiModelOutlineTest {
    @Test
    public void wrapsPrimitivesAndMakesBuilders() throws Exception {
        Signature signature = Signature.getInstance("SHA256withRSA");
        assertSame(signature, DirectoryEntriesReader$$ExternalSyntheticApiModelOutline0.m(signature).getSignature());

        LightState state = DirectoryEntriesReader$$ExternalSyntheticApiModelOutline0.m().setColor(0xff00ff00).build();
        assertEquals(0xff00ff00, state.getColor());

        // LayoutParams' constructors reach a native Log call that a plain JVM lacks: skip them.
        Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
        // theUnsafe is a private static field, so it is opened with setAccessible and read with
        // get(null).
        theUnsafe.setAccessible(true);
        // allocateInstance skips every constructor, so all fields of params start at their default
        // values, 0 for preferredDisplayModeId.
        WindowManager.LayoutParams params = (WindowManager.LayoutParams)
                ((Unsafe) theUnsafe.get(null)).allocateInstance(WindowManager.LayoutParams.class);
        DirectoryEntriesReader$$ExternalSyntheticApiModelOutline0.m(params, 2);
        assertEquals(2, params.preferredDisplayModeId);
    }
}
