package unnamed;

public final class StateSelector {

    /**
     * Tries the next states in cyclic order 0, 1, 2 and returns the first one allowed; from 1 with
     * enabledStates 0 this gives 0. If neither is allowed, currentState is kept.
     */
    public static int nextState(int currentState, int enabledStates) {
        for (int i = 1; i <= 2; i++) {
            int nextState = (currentState + i) % 3;
            if (isStateAllowed(nextState, enabledStates)) {
                return nextState;
            }
        }

        return currentState;
    }

    /**
     * State 0 is always allowed; state 1 needs bit 0x1 and state 2 needs bit 0x2. Any other value
     * is never allowed.
     */
    public static boolean isStateAllowed(int state, int enabledStates) {
        switch (state) {
            case 0:
                return true;
            case 1:
                return (enabledStates & 1) != 0;
            case 2:
                return (enabledStates & 2) != 0;
            default:
                return false;
        }
    }
}
