/*
 * A page controller implements this so the shared scan controller can drive a scan through
 * preparing, scanning an id code, supplying flags, processing and follow-up, with hooks for errors
 * and reset.
 */
package obvatia.x.controller.scan;

import obvatia.bl.garment.Flag;
import obvatia.bl.scan.ScanFlagVO;
import obvatia.exceptions.ServerArchipelException;

import java.util.List;

public interface ITSScanController {

    public void actionsBeforeScanning();

    public void actionScan(String idCode) throws Exception;

    public void handleException(Exception e);

    public void resetForm();

    public void setLastIdCode();

    public List<Flag> getFlagList();

    public void actionProcessScan() throws ServerArchipelException;

    public void actionAfterProcessScan();

    public void setScanFlags(List<ScanFlagVO> flags);

    public void clearScanFlagPanel();

    /**
     * Returning true makes the scan controller skip loading flags after actionScan.
     */
    default public boolean waitForUserInput() {
        return false;
    }

    default public boolean shouldScan() {
        return true;
    }
}
