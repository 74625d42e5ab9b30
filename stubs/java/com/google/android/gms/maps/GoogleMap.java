// Stand-in for Google Play services Maps (no tiles): records the markers, lines, camera and
// location layer, and tells its SupportMapFragment to redraw their description after each change.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class GoogleMap {
    private final List<MarkerOptions> markers = new ArrayList<>();
    private final List<PolylineOptions> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private final Runnable onChange;
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 0, 0, 0);
    private boolean myLocationEnabled;

    GoogleMap(Runnable onChange) {
        this.onChange = onChange;
    }

    /**
     * Returns nothing, unlike the real addMarker, which returns a Marker.
     */
    public void addMarker(MarkerOptions options) {
        markers.add(options);
        onChange.run();
    }

    public void addPolyline(PolylineOptions options) {
        polylines.add(options);
        onChange.run();
    }

    public void clear() {
        markers.clear();
        polylines.clear();
        onChange.run();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.change.apply(camera);
        onChange.run();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * Always true, because the style is neither parsed nor applied; the real map returns false for
     * a style it cannot parse.
     */
    public boolean setMapStyle(MapStyleOptions style) {
        return true;
    }

    /**
     * No permission check here; the real map throws SecurityException without location permission.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        onChange.run();
    }

    String describe() {
        StringBuilder text = new StringBuilder("Map (stand-in, no tiles)\n");
        text.append(String.format(Locale.US, "Camera: %s zoom %.1f bearing %.1f\n",
                point(camera.target), camera.zoom, camera.bearing));
        if (myLocationEnabled) text.append("My location layer on\n");
        for (MarkerOptions marker : markers)
            text.append("Marker \"").append(marker.getTitle()).append("\" at ").append(point(marker.getPosition())).append('\n');
        for (PolylineOptions line : polylines) {
            text.append(line.isGeodesic() ? "Geodesic line" : "Line");
            text.append(String.format(" #%08X:", line.getColor()));
            for (LatLng p : line.getPoints()) text.append(' ').append(point(p));
            text.append('\n');
        }
        return text.toString();
    }

    private static String point(LatLng p) {
        return p == null ? "?" : String.format(Locale.US, "%.6f,%.6f", p.latitude, p.longitude);
    }
}
