package ads.dilute;

/**
 * Stored dilute state of one position: shows and the device ids it was last uploaded with.
 */
public final class DiluteRecord {
    public final int showCount;
    public final String androidId;
    public final String gadid;
    public final long lastUpload;
    public final long lastUploadSupply;
    public final int position;

    /**
     * Immutable. A changed count or upload time needs a new record, and position comes last, after
     * the two upload times.
     */
    public DiluteRecord(int showCount, String androidId, String gadid, long lastUpload, long lastUploadSupply, int position) {
        this.showCount = showCount;
        this.androidId = androidId;
        this.gadid = gadid;
        this.lastUpload = lastUpload;
        this.lastUploadSupply = lastUploadSupply;
        this.position = position;
    }
}
