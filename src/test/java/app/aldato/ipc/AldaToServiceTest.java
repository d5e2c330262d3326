package app.aldato.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.app.Application;
import android.os.Binder;
import android.os.IInterface;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the game app is not needed
public class AldaToServiceTest {
    private static final String DESCRIPTOR = "com.enhance.gameservice.IAldaToService";

    /** A remote side: checks the token, records "code[:arg]" and answers code * 100 + arg. */
    private static class Remote extends Binder {
        final List<String> calls = new ArrayList<>();
        RuntimeException toThrow;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface(DESCRIPTOR);
            int arg = 0;
            String call = String.valueOf(code);
            if (data.dataAvail() > 0) {
                arg = data.readInt();
                call += ":" + arg;
            }
            calls.add(call + (data.dataAvail() > 0 ? "+more" : ""));
            if (toThrow != null) {
                reply.writeException(toThrow);
            } else {
                reply.writeNoException();
                reply.writeInt(code * 100 + arg);
            }
            return true;
        }
    }

    @Test
    public void asInterfaceGivesNullLocalOrProxy() {
        assertNull(AldaToService.Stub.asInterface(null));

        AldaToService.Stub local = new AldaToService.Stub() {
            { attachInterface(this, DESCRIPTOR); }
            public int applyTuning(int i) { return 0; }
            public int setEnabled(boolean z) { return 0; }
            public int setLevel(int i) { return 0; }
            public int queryTuning(int i) { return 0; }
            public int reset() { return 0; }
            public android.os.IBinder asBinder() { return this; }
        };
        assertSame(local, AldaToService.Stub.asInterface(local));

        // a local object of another interface under the same descriptor is not used
        Binder other = new Binder();
        IInterface foreign = () -> other;
        other.attachInterface(foreign, DESCRIPTOR);
        AldaToService proxy = AldaToService.Stub.asInterface(other);
        assertNotSame(foreign, proxy);
        assertSame(other, proxy.asBinder());
    }

    @Test
    public void proxySendsTokenCodeAndArgumentAndReturnsReply() throws Exception {
        Remote remote = new Remote();
        AldaToService service = AldaToService.Stub.asInterface(remote);

        assertEquals(107, service.applyTuning(7));
        assertEquals(208, service.setLevel(8));
        assertEquals(309, service.queryTuning(9));
        assertEquals(400, service.reset());
        assertEquals(501, service.setEnabled(true));
        assertEquals(500, service.setEnabled(false));
        assertEquals(List.of("1:7", "2:8", "3:9", "4", "5:1", "5:0"), remote.calls);
    }

    @Test
    public void remoteExceptionIsRethrown() throws Exception {
        Remote remote = new Remote();
        remote.toThrow = new SecurityException("not allowed");
        try {
            AldaToService.Stub.asInterface(remote).queryTuning(3);
            fail("no exception");
        } catch (SecurityException e) {
            assertEquals("not allowed", e.getMessage());
        }
        assertEquals(List.of("3:3"), remote.calls);
    }
}
