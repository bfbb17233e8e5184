package app.player;

import java.util.List;

/** Conversions of collected values. */
public final class DeviceIdHelper {
    private DeviceIdHelper() {
    }

    public static int[] toIntArray(List<Integer> values) {
        int[] array = new int[values.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = values.get(i);
        }
        return array;
    }
}
