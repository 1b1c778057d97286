/*
 * Stand-in for the JNI serial-port library android_serialport_api.SerialPort (native
 * libserial_port.so), which no registry serves. Pure Java: it opens the device node for reading
 * and writing, or, when the system property "lanvimex.device.dir" (env LANVIMEX_DEVICE_DIR) names
 * a directory, the files there: <dir>/<name>.rx holds the bytes the device sends and
 * <dir>/<name>.tx receives the bytes the app writes. The line parameters are kept but not applied.
 */
package android_serialport_api;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

public class SerialPort {
    private final InputStream mFileInputStream;
    private final OutputStream mFileOutputStream;

    public SerialPort(File device, int baudrate, int dataBits, int stopBits, char parity) throws SecurityException, IOException {
        File dir = deviceDirectory();
        if (dir == null) {
            mFileInputStream = new FileInputStream(device);
            mFileOutputStream = new FileOutputStream(device);
        } else {
            File rx = new File(dir, device.getName() + ".rx");
            if (!rx.isFile()) {
                throw new IOException("No such device: " + rx);
            }
            mFileInputStream = new TailInputStream(rx);
            mFileOutputStream = new FileOutputStream(new File(dir, device.getName() + ".tx"), true);
        }
    }

    public InputStream getInputStream() {
        return mFileInputStream;
    }

    public OutputStream getOutputStream() {
        return mFileOutputStream;
    }

    public void close() {
        try {
            mFileInputStream.close();
            mFileOutputStream.close();
        } catch (IOException ignored) {
            // 已关闭
        }
    }

    /**
     * The directory of .rx/.tx device files, or null to use the device nodes.
     */
    static File deviceDirectory() {
        String dir = System.getProperty("lanvimex.device.dir", System.getenv("LANVIMEX_DEVICE_DIR"));
        return dir == null || dir.isEmpty() ? null : new File(dir);
    }

    /**
     * Reads a growing file like a serial line: from its start, blocking (10 ms polls) until bytes
     * arrive, never at end while open; close() makes a blocked read return -1, and an interrupt
     * of the reading thread ends it with InterruptedIOException.
     */
    private static final class TailInputStream extends InputStream {
        private final RandomAccessFile file;
        private volatile boolean closed = false;

        TailInputStream(File rx) throws IOException {
            file = new RandomAccessFile(rx, "r");
        }

        @Override
        public int read() throws IOException {
            byte[] one = new byte[1];
            return read(one, 0, 1) < 0 ? -1 : one[0] & 0xFF;
        }

        @Override
        public int read(byte[] b, int off, int len) throws IOException {
            if (len == 0) {
                return 0;
            }
            while (true) {
                synchronized (this) {
                    if (closed) {
                        return -1;
                    }
                    long available = file.length() - file.getFilePointer();
                    if (available > 0) {
                        return file.read(b, off, (int) Math.min(len, available));
                    }
                }
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new InterruptedIOException("read interrupted");
                }
            }
        }

        @Override
        public synchronized int available() throws IOException {
            return closed ? 0 : (int) (file.length() - file.getFilePointer());
        }

        @Override
        public synchronized void close() throws IOException {
            if (!closed) {
                closed = true;
                file.close();
            }
        }
    }
}
