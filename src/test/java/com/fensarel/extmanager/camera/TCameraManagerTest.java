/*
 * Tests TCameraManager against the camera service of ExtProxy, covering camera choice, stored
 * values, recording entries, PTZ codes and killCamera. Most tests compare the service log, read
 * through logged, with the calls expected to reach it. getManualListParsesTheServiceEntries
 * replaces ext_proxy with a pool whose camera service returns a chosen list, so that parsing can
 * be tested on chosen strings. Its finally block then restores the service and clears the
 * singletons.
 */
package com.fensarel.extmanager.camera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.IBinder;

import com.fensarel.extmanager.IBinderPool;
import com.fensarel.extmanager.StandInCase;
import com.fensarel.extmanager.camera.model.ManualModel;
import com.fensarel.extproxy.CameraService;
import com.fensarel.extproxy.ExtProxy;

import org.junit.Test;
import org.robolectric.shadows.ShadowServiceManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class TCameraManagerTest extends StandInCase {
    /**
     * This field is not final because answerWith replaces it with an instance bound to the
     * replacement pool.
     */
    private TCameraManager mCamera = TCameraManager.getInstance();

    @Test
    public void choosesTheCurrentCamera() {
        // Copying the keys into a list also checks their order: the inner camera first, the USB
        // camera second.
        assertEquals(Arrays.asList(CameraService.INNER_CAMERA_ID, CameraService.USB_CAMERA_ID),
                new ArrayList<Object>(mCamera.getCameras().keySet()));
        mCamera.setCurrentCameraDevice(CameraService.USB_CAMERA_ID);
        assertEquals(CameraService.USB_CAMERA_ID, mCamera.getCameraId());
        assertFalse(mCamera.isInnerCamera());
        mCamera.setCurrentCameraDevice(CameraService.INNER_CAMERA_ID);
        assertTrue(mCamera.isInnerCamera());
        assertArrayEquals(CameraService.DEVICE_STATE, mCamera.getDeviceState());
    }

    @Test
    public void keepsTheCameraValues() {
        assertTrue(mCamera.setAiDoaValue(12));
        assertTrue(mCamera.setAiFrameValue(3));
        assertTrue(mCamera.setManualFrameValue(1));
        assertEquals(12, mCamera.getAiDoaValue());
        assertEquals(3, mCamera.getAiFrameValue());
        assertEquals(1, mCamera.getManualFrameValue());
    }

    @Test
    public void managesTheRecordings() {
        String id = mCamera.addManual();
        mCamera.updateManual();
        // A fresh entry has the name "" and a url made of MANUAL_URL followed by its id.
        assertEquals("", find(id).getName());
        assertEquals(CameraService.MANUAL_URL + id, find(id).getUrl());
        mCamera.modifyManualName(id, "Desk");
        assertEquals("Desk", find(id).getName());
        mCamera.setManual(id);
        assertEquals(id, mCamera.getCurrentManual());
        mCamera.resetManual();
        assertEquals("", mCamera.getCurrentManual());
        mCamera.deleteManual(id);
        assertNull(find(id));
        // Of all the calls above, only updateManual reaches the service log.
        assertEquals(Collections.singletonList("updateManual()"), logged());
    }

    private ManualModel find(String id) {
        List<ManualModel> list = mCamera.getManualList();
        // getManualList can return null, as getManualListParsesTheServiceEntries shows, and that
        // is treated as no entries. The helper returns null when no entry has the id.
        for (ManualModel model : list == null ? new ArrayList<ManualModel>() : list) {
            if (model.getId().equals(id)) {
                return model;
            }
        }
        return null;
    }

    @Test
    public void modifyManualNameSendsNothingForAnEmptyIdOrNameOrALongName() {
        String id = mCamera.addManual();
        mCamera.modifyManualName("", "Desk");
        mCamera.modifyManualName(id, "");
        // The empty id, the empty name and the six-character "Podium" all leave the name at "",
        // while the five-character "Stage" below is accepted.
        mCamera.modifyManualName(id, "Podium");
        assertEquals("", find(id).getName());
        mCamera.modifyManualName(id, "Stage");
        assertEquals("Stage", find(id).getName());
        // The entry is deleted so that it does not stay in the service for other tests.
        mCamera.deleteManual(id);
    }

    @Test
    public void sendsThePtzCode() {
        mCamera.setControl(TCameraManager.top, TCameraManager.start);
        assertEquals(Collections.singletonList("setControl(0x10202)"), logged());
    }

    @Test
    public void setControlSendsTheCodeOfEachDirectionAndActionAndNothingForAnUnknownAction() {
        for (int direction = TCameraManager.left; direction <= TCameraManager.reduce; direction++) {
            // Assumes that the direction constants and the action constants each run as
            // consecutive ints. stop + 1 is one past the last action and must produce no log line.
            for (int action = TCameraManager.single; action <= TCameraManager.stop + 1; action++) {
                mCamera.setControl(direction, action);
            }
        }
        List<String> codes = new ArrayList<>();
        for (String line : logged()) {
            // Keeps only the hex digits, so "setControl(0x10202)" becomes "10202".
            codes.add(line.substring("setControl(0x".length(), line.length() - 1));
        }
        // Eighteen codes means six directions with three accepted actions each. Within each group
        // of three, the action steps the middle two digits through 01, 02 and 03, while the first
        // digit and the last two digits change with direction.
        assertEquals(Arrays.asList("30102", "30202", "30302", "10102", "10202", "10302",
                "40102", "40202", "40302", "20102", "20202", "20302",
                "10103", "10203", "10303", "20103", "20203", "20303"), codes);
    }

    @Test
    public void killsTheCamera() {
        mCamera.killCamera();
        assertEquals(Collections.singletonList("killCamera()"), logged());
    }

    @Test
    public void getManualListParsesTheServiceEntries() throws Exception {
        // Fields are split on "-,-". The first entry gives id 1, name Desk and url u1. "@null" as
        // a name becomes "". "3-,-short" has only two fields and is dropped. The four-field entry
        // is kept with id 4 and url u4, and its extra field is ignored. That leaves three models.
        List<String> reply = new ArrayList<>(Arrays.asList("1-,-Desk-,-u1", "2-,-@null-,-u2",
                "3-,-short", "4-,-Hall-,-u4-,-extra"));
        answerWith(reply);
        try {
            List<ManualModel> list = mCamera.getManualList();
            assertEquals(3, list.size());
            assertEquals("Desk", list.get(0).getName());
            assertEquals("", list.get(1).getName());
            assertEquals("u2", list.get(1).getUrl());
            assertEquals("4", list.get(2).getId());
            assertEquals("u4", list.get(2).getUrl());
            // The service returns this same list object every time, so clearing it makes the next
            // answer empty. An empty answer comes back as null rather than as an empty list.
            reply.clear();
            assertNull(mCamera.getManualList());
        } finally {
            // Starts ExtProxy again so that ext_proxy answers with its usual service, and clears
            // the singletons that were bound to the replacement pool.
            ExtProxy.start();
            freshSingletons();
        }
    }

    /**
     * Registers a pool whose camera service answers getManualList with the given entries.
     */
    private void answerWith(List<String> reply) throws Exception {
        // The singletons are cleared first so that TCameraManager.getInstance below binds through
        // the pool registered here, not through an older one.
        freshSingletons();
        CameraService camera = new CameraService() {
            @Override
            public List<String> getManualList() {
                return reply;
            }
        };
        ShadowServiceManager.addBinderService("ext_proxy", IBinderPool.class, new IBinderPool.Stub() {
            @Override
            public IBinder queryBinder(int binderCode) {
                return camera;
            }
        });
        mCamera = TCameraManager.getInstance();
    }
}
