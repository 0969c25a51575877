/*
 * Declares the contract a dialog handler implementation must fill in. Most operations, 17 of the
 * 24, take a SessionType and act on that session: setting a source, stop and resume, writing and
 * flushing audio, handling events, dispatching instructions, reading and setting slots, applying a
 * RuntimeConfig and checking permissions. The other seven report handler-wide facts such as name,
 * version, user id, agent, header and whether it is active or closed.
 */
package app.protocol;

import attachment.Attachment;
import config.RuntimeConfig;
import http.HttpClient;

public abstract class DialogHandler {
    public abstract void setSource(SessionType session, String source);

    public abstract void clearState(SessionType session);

    /**
     * Takes no session, unlike most methods here.
     */
    public abstract HttpClient.Header getHeader();

    public abstract String getName();

    public abstract boolean isActive();

    public abstract boolean isClosed();

    public abstract void onStop(SessionType session);

    public abstract void onResume(SessionType session);

    public abstract void writeAudio(SessionType session, byte[] data);

    public abstract void flush(SessionType session);

    public abstract void release(SessionType session);

    public abstract void handleEvent(SessionType session, Attachment attachment);

    public abstract String getToken(SessionType session);

    public abstract String getVersion();

    public abstract String getUserId();

    public abstract String getLocale(SessionType session);

    public abstract int getState(SessionType session);

    public abstract String getAgent();

    public abstract String buildReply(SessionType session, boolean flag);

    /**
     * The instruction arrives with its dialog id in one InstructionEnvelope.
     */
    public abstract void dispatchInstruction(SessionType session, InstructionEnvelope instruction);

    public abstract String resolveSlot(SessionType session, String name);

    public abstract void setSlot(SessionType session, String value);

    public abstract void applyConfig(SessionType session, RuntimeConfig config);

    public abstract boolean checkPermission(SessionType session, String first, String second);
}
