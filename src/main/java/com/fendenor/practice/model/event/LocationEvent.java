/*
 * Carries a city and its coordinates from a locate step to whatever receives the event. The
 * coordinates are boxed Double, so either may be null, and unboxing a null into a double throws
 * NullPointerException.
 */
package com.fendenor.practice.model.event;

/**
 * The user's location after a locate.
 */
public class LocationEvent {

    private String city;
    private Double longitude;
    private Double latitude;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }
}
