package com.evrevan.player.rebrands.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Intent;

import app.player.PortalInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class EpgDownloadStartTest {

    /** The service reads the portal from its intent, then stops at the native portal-type check (nothing loads it). */
    @Test
    public void startReadsThePortalAndStopsAtTheNativeTypeCheck() throws Exception {
        Field field = EpgDownloadService.class.getDeclaredField("strings");
        field.setAccessible(true);
        // The service reads the portal under this key, so the test takes it from the service's own
        // array instead of a copy.
        String portalKey = ((String[]) field.get(null))[16];
        PortalInfo portal = new PortalInfo();
        portal.type = "xtream";
        portal.domainUrl = "http://portal.test";
        EpgDownloadService service = Robolectric.buildService(EpgDownloadService.class).create().get();
        Intent intent = new Intent().putExtra(portalKey, portal);
        // Called directly on the test thread. account is already set when the native check throws,
        // which shows the portal is read first.
        assertThrows(UnsatisfiedLinkError.class, () -> service.onHandleIntent(intent));
        assertEquals("http://portal.test", service.account.domainUrl);
    }
}
