// Stand-in for the device-id SDK's supplier callback (outside code, no served package).
package deviceid;

public interface IdSupplier {
    String supplyId();
}
