/*
 * Base for modules that enter and leave a shared pending id collection on OGWorld.instance.scene;
 * subclasses supply the id, handle and the register, show and hide hooks. register and unregister
 * both run updateRegistry. Under a lock on that collection, it adds the id, then marks the module
 * registered, makes getId the StateController's current state and calls onRegister. destroy
 * reverses this: it removes the id, clears the flag, makes getHandle the current state and calls
 * onUnregister.
 */
package unnamed;

import com.elteria.thran.OGWorld;

public abstract class RegisteredModule implements Registrable {
    public abstract void update(float f);

    protected abstract void onRegister();

    /**
     * Sends the current username with the flag through the hall socket connection; nothing is
     * stored in this object.
     */
    public void savePreference(boolean flag) {
        HallCommonSocketConn.getInstance().sendPlayerInfoReq(GameData.getUsername(), flag);
    }

    protected abstract void onUnregister();

    public void onResume() {
    }

    /**
     * Set when updateRegistry runs to completion and cleared by destroy; isActive reports the same
     * value.
     */
    private boolean registered = false;

    // Without config, an id that is already listed stops the registration.
    private final void updateRegistry(boolean config) {
        // Locking the shared collection keeps each contains check and add atomic against other
        // code that locks it the same way. The flag and StateController updates run after the lock
        // is released.
        synchronized (OGWorld.instance.scene.pending) {
            // With config true, an id already listed is left alone and registration still goes
            // ahead, so a repeated register call runs onRegister again.
            if (config) {
                boolean flag =
                        OGWorld.instance.scene.pending.contains(getId());
                if (!flag) {
                    OGWorld.instance.scene.pending.add(getId());
                }
            } else {
                boolean flag =
                        OGWorld.instance.scene.pending.contains(getId());
                if (flag) {
                    return;
                }
                OGWorld.instance.scene.pending.add(getId());
            }
        }
        // Reached whenever the early return was not taken; the current state becomes this module's
        // id before onRegister runs.
        registered = true;
        StateController.setCurrentState(getId());
        onRegister();
    }

    public boolean isRegistered() {
        return registered;
    }

    public boolean isActive() {
        return isRegistered();
    }

    /**
     * Events sent through the app's handler reach every registered state here; the queue hands its
     * events straight to handleEvent.
     */
    public void onEvent(OGEvent event) {
        handleEvent(event);
    }

    public abstract void onHide();

    public abstract int getHandle();

    public abstract void onShow();

    public final void unregister() {
        updateRegistry(false);
    }

    public final void register() {
        updateRegistry(true);
    }

    public abstract int getId();

    public final void destroy() {
        // Same lock as updateRegistry, so removal cannot interleave with a registration's
        // contains-and-add.
        synchronized (OGWorld.instance.scene.pending) {
            boolean flag =
                    OGWorld.instance.scene.pending.contains(getId());
            if (flag) {
                OGWorld.instance.scene.pending.remove(getId());
            }
        }
        registered = false;
        StateController.setCurrentState(getHandle());
        onUnregister();
    }

    public void switchScene() {
        // When the current state is anything other than 1114112, the object
        // StateController.createForState returns for that state is destroyed first; the hall is
        // then entered in every case.
        if (StateController.getCurrentState() != 1114112) {
            StateController.createForState(StateController.getCurrentState()).destroy();
        }
        HallController.getInstance().enterHall();
    }
}
