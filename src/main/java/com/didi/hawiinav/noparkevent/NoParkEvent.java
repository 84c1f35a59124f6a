/*
 * Value object for a no-parking event. It carries state and flash codes, top and bottom text,
 * start, end and icon positions each paired with a coordinate index, event, route and link ids, a
 * force-update flag, and scale and offset. Instances come only from the nested Builder, whose
 * chained setters collect values and whose build copies them into a new object. A built event
 * exposes only getters, so later Builder changes do not alter it.
 */
package com.didi.hawiinav.noparkevent;

import com.didi.map.outer.model.LatLng;

public class NoParkEvent {
    private int state;
    private int flashState;
    private String topContent;
    private String bottomContent;
    private LatLng startPos;
    /**
     * Coordinate indexes are stored exactly as given; nothing here checks them against startPos,
     * endPos or iconPos.
     */
    private int startCoorIdx;
    private LatLng endPos;
    private int endCoorIdx;
    private int iconCoorIdx;
    private LatLng iconPos;
    private int eventId;
    private long routeId;
    private long linkId;
    private boolean forceUpdate;
    private float scale;
    private float offset;

    /**
     * Values meant for state. Neither the Builder nor the getters check that a given int is one of
     * these, so any int passes through unchanged.
     */
    public static final int STATE_HIDDEN = 0;
    public static final int STATE_SHOWN = 1;
    public static final int STATE_PENDING = 2;
    public static final int STATE_ACTIVE = 3;

    /**
     * Values meant for flashState, a separate set that also starts at 0. setFlashState accepts any
     * int, not only these five.
     */
    public static final int FLASH_OFF = 0;
    public static final int FLASH_ON = 1;
    public static final int FLASH_BLINK = 2;
    public static final int FLASH_FAST = 3;
    public static final int FLASH_SOLID = 4;
    /**
     * Private, so the nested Builder, which can write the private fields directly, is the only way
     * to create an instance.
     */
    private NoParkEvent() {

    }

    public int getState() {
        return state;
    }

    public int getFlashState() {
        return flashState;
    }

    public String getTopContent() {
        return topContent;
    }

    public String getBottomContent() {
        return bottomContent;
    }

    public LatLng getStartPos() {
        return startPos;
    }

    public int getStartCoorIdx() {
        return startCoorIdx;
    }

    public LatLng getEndPos() {
        return endPos;
    }

    public int getEndCoorIdx() {
        return endCoorIdx;
    }

    public int getIconCoorIdx() {
        return iconCoorIdx;
    }

    public LatLng getIconPos() {
        return iconPos;
    }

    public int getEventId() {
        return eventId;
    }

    public long getRouteId() {
        return routeId;
    }

    public long getLinkId() {
        return linkId;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public float getScale() {
        return scale;
    }

    public float getOffset() { return offset; }

    @Override
    public String toString() {
        // scale and offset are left out of this text, so two events that differ only in those two
        // fields print identically.
        return "NoParkEvent{" +
                "state=" + state +
                ", flashState=" + flashState +
                ", topContent='" + topContent + '\'' +
                ", bottomContent='" + bottomContent + '\'' +
                ", startPos=" + startPos +
                ", startCoorIdx=" + startCoorIdx +
                ", endPos=" + endPos +
                ", endCoorIdx=" + endCoorIdx +
                ", iconCoorIdx=" + iconCoorIdx +
                ", iconPos=" + iconPos +
                ", eventId=" + eventId +
                ", routeId=" + routeId +
                ", linkId=" + linkId +
                ", forceUpdate=" + forceUpdate +
                '}';
    }

    /**
     * Reusable: each build call makes a new NoParkEvent from the current values. One Builder can
     * therefore yield several events that differ only in the fields changed between calls.
     */
    public static class Builder {
        private int state;
        private int flashState;
        private String topContent;
        private String bottomContent;
        private LatLng startPos;
        private int startCoorIdx;
        private LatLng endPos;
        private int endCoorIdx;
        private int iconCoorIdx;
        private LatLng iconPos;
        private int eventId;
        private long routeId;
        private long linkId;
        private boolean forceUpdate;
        private float scale;
        private float offset;

        /**
         * Each setter overwrites any earlier value and returns this, so calls can be chained in
         * any order before build.
         */
        public Builder setState(int state) {
            this.state = state;
            return this;
        }

        public Builder setFlashState(int flashState) {
            this.flashState = flashState;
            return this;
        }

        public Builder setTopContent(String topContent) {
            this.topContent = topContent;
            return  this;
        }

        public Builder setBottomContent(String bottomContent) {
            this.bottomContent = bottomContent;
            return this;
        }

        public Builder setStartPos(LatLng startPos) {
            this.startPos = startPos;
            return this;
        }

        public Builder setStartCoorIdx(int startCoorIdx) {
            this.startCoorIdx = startCoorIdx;
            return this;
        }

        public Builder setEndPos(LatLng endPos) {
            this.endPos = endPos;
            return this;
        }

        public Builder setEndCoorIdx(int endCoorIdx) {
            this.endCoorIdx = endCoorIdx;
            return this;
        }

        public Builder setIconCoorIdx(int iconCoorIdx) {
            this.iconCoorIdx = iconCoorIdx;
            return this;
        }

        public Builder setIconPos(LatLng iconPos) {
            this.iconPos = iconPos;
            return this;
        }

        public Builder setEventId(int eventId) {
            this.eventId = eventId;
            return this;
        }

        public Builder setRouteId(long routeId) {
            this.routeId = routeId;
            return this;
        }

        public Builder setLinkId(long linkId) {
            this.linkId = linkId;
            return this;
        }

        public Builder setForceUpdate(boolean forceUpdate) {
            this.forceUpdate = forceUpdate;
            return this;
        }

        public Builder setScale(float scale) {
            this.scale = scale;
            return this;
        }

        public Builder setOffset(float offset) {
            this.offset = offset;
            return this;
        }

        /**
         * Copies all sixteen fields. A field never set keeps its Java default, so building without
         * setScale gives getScale() == 0.0f and without setTopContent gives null. LatLng values
         * are copied by reference, so the event and the Builder share those objects.
         */
        public NoParkEvent build() {
            NoParkEvent noParkEvent = new NoParkEvent();
            noParkEvent.state = state;
            noParkEvent.topContent = topContent;
            noParkEvent.bottomContent = bottomContent;
            noParkEvent.startPos = startPos;
            noParkEvent.startCoorIdx = startCoorIdx;
            noParkEvent.scale = scale;
            noParkEvent.endPos = endPos;
            noParkEvent.endCoorIdx = endCoorIdx;
            noParkEvent.offset = offset;
            noParkEvent.iconPos = iconPos;
            noParkEvent.iconCoorIdx = iconCoorIdx;
            noParkEvent.flashState = flashState;
            noParkEvent.eventId = eventId;
            noParkEvent.routeId = routeId;
            noParkEvent.linkId = linkId;
            noParkEvent.forceUpdate = forceUpdate;
            return noParkEvent;
        }
    }
}
