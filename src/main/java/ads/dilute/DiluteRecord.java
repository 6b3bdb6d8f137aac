package ads.dilute;

/**
 * One stored dilute position: its show count, the device ids and the last upload times.
 */
public final class DiluteRecord {
    public final int showCount;
    public final String androidId;
    public final String gadid;
    public final long lastUploadTime;
    public final long lastUploadTimeSupply;
    public final int position;

    public DiluteRecord(int showCount, String androidId, String gadid, long lastUploadTime,
            long lastUploadTimeSupply, int position) {
        this.showCount = showCount;
        this.androidId = androidId;
        this.gadid = gadid;
        this.lastUploadTime = lastUploadTime;
        this.lastUploadTimeSupply = lastUploadTimeSupply;
        this.position = position;
    }
}
