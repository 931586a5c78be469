// Stand-in for the EaseMob chat SDK's com.easemob.chat.LocationMessageBody (not served): a place,
// its address, latitude and longitude.
package com.easemob.chat;

public class LocationMessageBody extends MessageBody {
    private final String address;
    private final double latitude;
    private final double longitude;

    public LocationMessageBody(String address, double latitude, double longitude) {
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
