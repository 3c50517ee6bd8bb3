// Stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk.style.expressions): a style expression; a Stop
// pairs an input value with an output value.
package com.mapbox.mapboxsdk.style.expressions;

public class Expression {

    protected Expression() {
    }

    public static Stop stop(Object input, Object output) {
        return new Stop(input, output);
    }

    public static class Stop {
        private final Object input;
        private final Object output;

        public Stop(Object input, Object output) {
            this.input = input;
            this.output = output;
        }

        @Override
        public String toString() {
            return "[" + input + ", " + output + "]";
        }
    }
}
