/*
 * Stand-in for android_serialport_api.SerialPortFinder of the JNI serial-port library (see
 * SerialPort.java). Lists /dev/<name> for each <dir>/<name>.rx when "lanvimex.device.dir" (env
 * LANVIMEX_DEVICE_DIR) is set, else the /dev/tty* nodes.
 */
package android_serialport_api;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SerialPortFinder {

    public String[] getAllDevicesPath() {
        File dir = SerialPort.deviceDirectory();
        File[] files = dir == null ? new File("/dev").listFiles() : dir.listFiles();
        List<String> paths = new ArrayList<>();
        for (File file : files == null ? new File[0] : files) {
            String name = file.getName();
            if (dir != null && name.endsWith(".rx")) {
                paths.add("/dev/" + name.substring(0, name.length() - 3));
            } else if (dir == null && name.startsWith("tty")) {
                paths.add(file.getAbsolutePath());
            }
        }
        String[] result = paths.toArray(new String[0]);
        Arrays.sort(result);
        return result;
    }
}
