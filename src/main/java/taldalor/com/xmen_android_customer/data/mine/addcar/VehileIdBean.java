/*
 * Read-only pairing of a member car id with a vehicle id.
 */
package taldalor.com.xmen_android_customer.data.mine.addcar;

/**
 * Vehicle found for a VIN: carId is null when the member has no such car.
 */
public class VehileIdBean {
    /**
     * Boxed so that null stays distinct from 0; check it before unboxing.
     */
    private Long carId;
    private String vehicleId;

    public Long getCarId() {
        return carId;
    }

    public String getVehicleId() {
        return vehicleId;
    }
}
