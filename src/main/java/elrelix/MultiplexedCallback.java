/*
 * Single class implementing many callback interfaces, where the kind fixed at construction picks
 * the branch each switching method runs. The work covers text selection adjustment, reading
 * transport contexts from a database cursor, describing the device type or installer from a
 * Context, creating Firebase components, parsing HMAC keys and building their primitives, and
 * forwarding Task and listener results. Methods that do not switch on kind behave the same for
 * every instance. A caller should therefore invoke only the interface method that matches the kind
 * it built.
 */
package elrelix;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.util.Base64;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.firestore.FirestoreRegistrar;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.util.Listener;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.internal.api.FirebaseNoSignedInUserException;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;
import com.rentaria.elrelix.MainActivity;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Map;

public final class MultiplexedCallback implements CursorFunction, Continuation, OnFailureListener, ComponentCreator,
        PayloadTransformer, OnSuccessListener, Listener, ProtoKeyParser, ContextValueExtractor, ActivityResultHandler,
        KeyPrimitiveFactory, ResultListener, SnapPositionCalculator, DoubleFunction, ValueListener, SelectionAdjuster {
    // Selects which of the bundled behaviours this instance provides.
    public final int kind;

    /**
     * Nothing checks that kind matches a branch; any value not listed in a method falls into that
     * method's default case.
     */
    public MultiplexedCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final SelectionRange adjust(SelectionLayoutInfo layout) {
        // Kind 26 keeps the raw offsets, kinds 27 and 28 snap to boundaries with two different
        // defaults, and any other kind adjusts the previous selection by moving only the dragged
        // handle.
        switch (this.kind) {
            case 26:
                {
                    // Anchors come straight from the raw start and end offsets; the range is
                    // marked crossed only when the info reports CROSSED.
                    SelectableInfo info = (SelectableInfo) layout.currentInfo;
                    return new SelectionRange(info.anchorFor(info.rawStartOffset), info.anchorFor(info.rawEndOffset), info.crossStatus() == CrossStatus.CROSSED);
                }
            case 27:
                return StateFlowFactory.adjustToBoundaries(layout, MultiTypeFactory.DEFAULT);
            case 28:
                return StateFlowFactory.adjustToBoundaries(layout, SwitchableComponent.DEFAULT);
            default:
                {
                    SelectionRange selection = (SelectionRange) layout.previousSelection;
                    // With no previous selection there is nothing to move, so the default boundary
                    // adjustment is used instead.
                    if (selection == null) {
                        selection = StateFlowFactory.adjustToBoundaries(layout, MultiTypeFactory.DEFAULT);
                    } else {
                        // The anchor on the dragged side is replaced; the other one is kept.
                        SelectionAnchor replacedAnchor = selection.end;
                        SelectionAnchor startAnchor = selection.start;
                        SelectableInfo info = (SelectableInfo) layout.currentInfo;
                        SelectionAnchor newAnchor;
                        SelectionAnchor endAnchor;
                        // When the start handle is dragged, the start anchor is recomputed and the
                        // end kept, and the old start becomes the value compared below.
                        if (layout.isStartHandle) {
                            newAnchor = StateFlowFactory.updateAnchor(layout, info, startAnchor);
                            endAnchor = replacedAnchor;
                            replacedAnchor = startAnchor;
                            startAnchor = newAnchor;
                        } else {
                            // When the end handle is dragged, only the end anchor is recomputed,
                            // and it is compared with the old end.
                            endAnchor = StateFlowFactory.updateAnchor(layout, info, replacedAnchor);
                            newAnchor = endAnchor;
                        }
                        // If the dragged anchor did not move, the previous selection is returned
                        // unchanged.
                        if (!Checks.areEqual(newAnchor, replacedAnchor)) {
                            // The range is crossed when the info says CROSSED, or when it says
                            // COLLAPSED and the start offset lies past the end offset, for example
                            // start 8 and end 3.
                            boolean crossed = info.crossStatus() == CrossStatus.CROSSED || info.crossStatus() == CrossStatus.COLLAPSED && startAnchor.offset > endAnchor.offset;
                            selection = StateFlowFactory.ensureNonEmpty(new SelectionRange(startAnchor, endAnchor, crossed), layout);
                        }
                    }
                    return selection;
                }
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Kind 20 serializes a messaging event extension, kind 24 reads every cursor row into a
        // list, and any other kind reports whether the cursor has rows.
        switch (this.kind) {
            case 20:
                return ((MessagingClientEventExtension) obj).toByteArray();
            case 24:
                {
                    Cursor cursor = (Cursor) obj;
                    EventEncoding encoding = SQLiteEventStore.f;
                    ArrayList arrayList = new ArrayList<>();
                    // Rows are read until moveToNext returns false; columns 1 to 3 hold the
                    // backend name, a priority code and the Base64 extras.
                    while (cursor.moveToNext()) {
                        ValueBuilder builder = TransportContexts.builder();
                        String backendName = cursor.getString(1);
                        // A row with a null backend name aborts the whole read with
                        // NullPointerException, and rows read before it are discarded.
                        if (backendName == null) {
                            throw new NullPointerException("Null backendName");
                        }
                        builder.first = backendName;
                        builder.third = PriorityMapping.fromCode(cursor.getInt(2));
                        String extras = cursor.getString(3);
                        // Extras are optional: a null column leaves them null, and otherwise they
                        // are Base64-decoded with default flags.
                        builder.second = extras == null ? null : Base64.decode(extras, 0);
                        arrayList.add(builder.buildTransportContext());
                    }
                    return arrayList;
                }
            default:
                {
                    Cursor cursor = (Cursor) obj;
                    EventEncoding encoding = SQLiteEventStore.f;
                    // Returns true when the query returned at least one row; the cursor position
                    // is not moved.
                    return cursor.getCount() > 0;
                }
        }
    }

    @Override
    public final String extract(Context context) {
        switch (this.kind) {
            case 0:
                int i = Build.VERSION.SDK_INT;
                // Checks features in the order TV, watch, automotive, then embedded, and returns
                // the first match. Embedded is checked only on API 26 and above, and no match
                // gives an empty string.
                return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto" : (i < 26 || !context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) ? "" : "embedded";
            default:
                // Other kinds report the installer package of this app, passed through a registrar
                // helper, or an empty string when no installer is recorded.
                String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
        }
    }

    @Override
    public final void onResult(LazyProvider lazyProvider) {
    }

    @Override
    public final Object create(ComponentSource source) {
        // Every kind casts the source the same way. Kind 4 builds an installations component,
        // kinds 7 to 12 each build a different sessions component, and any other kind builds a
        // Firestore component.
        RestrictedComponentSource container = (RestrictedComponentSource) source;
        switch (this.kind) {
            case 4:
                return FirebaseInstallationsRegistrar.a(container);
            case 7:
                return FirebaseSessionsRegistrar.f(container);
            case 8:
                return FirebaseSessionsRegistrar.e(container);
            case 9:
                return FirebaseSessionsRegistrar.d(container);
            case 10:
                return FirebaseSessionsRegistrar.c(container);
            case 11:
                return FirebaseSessionsRegistrar.a(container);
            case 12:
                return FirebaseSessionsRegistrar.b(container);
            default:
                return FirestoreRegistrar.a(container);
        }
    }

    @Override
    public final void handleResult(Object obj) {
        // Hands the permission result map to the activity, whatever the kind.
        MainActivity.handlePermissionResult((Map) obj);
    }

    @Override
    public final StateFlowFactory parseKey(SerializedKey serializedKey) throws GeneralSecurityException {
        // Only serialized HMAC keys are accepted; any other type URL fails before parsing.
        if (!((String) serializedKey.typeUrl).equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to HmacProtoSerialization.parseKey");
        }
        try {
            // With an empty extension registry, no proto extensions are recognised while parsing.
            HmacKeyProto keyProto = HmacKeyProto.parseFrom((ByteStringValue) serializedKey.value, ExtensionRegistries.empty());
            // Keys of any version other than 0 are rejected.
            if (keyProto.getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            // Parameters are rebuilt from the proto. Key size comes from the length of the key
            // bytes, tag size and hash come from the params, and the variant comes from the output
            // prefix; for example, a 32-byte key gives key size 32.
            HmacParametersBuilder parametersBuilder = new HmacParametersBuilder();
            parametersBuilder.keySize = null;
            parametersBuilder.tagSize = null;
            parametersBuilder.hashType = null;
            parametersBuilder.variant = HmacVariants.DEFAULT_VARIANT;
            parametersBuilder.keySize = keyProto.getKeyValue().size();
            parametersBuilder.tagSize = keyProto.getParams().getTagSize();
            parametersBuilder.hashType = HmacProtoConverters.toHashType(keyProto.getParams().getHash());
            OutputPrefixKind outputPrefix = (OutputPrefixKind) serializedKey.outputPrefix;
            parametersBuilder.variant = HmacProtoConverters.toVariant(outputPrefix);
            HmacParameters parameters = parametersBuilder.build();
            ValueBuilder keyBuilder = new ValueBuilder(19);
            keyBuilder.second = null;
            keyBuilder.third = null;
            keyBuilder.first = parameters;
            ByteStringValue keyValue = keyProto.getKeyValue();
            // The key bytes are wrapped as secret bytes made from the proto's byte array.
            keyBuilder.second = new PagerHolder(SecretByteArrays.copyFrom(keyValue.toByteArray()), 7);
            // The ID requirement is carried over from the serialized key as is.
            keyBuilder.third = (Integer) serializedKey.idRequirement;
            return keyBuilder.buildHmacKey();
        } catch (InvalidProtocolBufferException | IllegalArgumentException unused) {
            throw new GeneralSecurityException("Parsing HmacKey failed");
        }
    }

    @Override
    public final Object constructPrimitive(StateFlowFactory key) throws GeneralSecurityException {
        Object fipsStatus = HmacPrimitive.FIPS_STATUS;
        HmacKey hmacKey = (HmacKey) key;
        // The primitive is built first and is returned only if the FIPS status reports it
        // compatible; otherwise an exception is thrown.
        HmacPrimitive primitive = new HmacPrimitive(hmacKey);
        if (!HmacPrimitive.FIPS_STATUS.isCompatible()) {
            throw new GeneralSecurityException("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.");
        }
        return primitive;
    }

    /**
     * Returns 0 for any arguments.
     */
    @Override
    public final int computeSnapPosition(int i, int i2, int i3, int i4) {
        float defaultValue = ScrollDefaults.DEFAULT_VALUE;
        return 0;
    }

    @Override
    public final double invoke(double d) {
        return Rgb.h(d);
    }

    @Override
    public final void onFailure(Exception exc) {
    }

    /**
     * Half-closes the call passed in as the success result.
     */
    @Override
    public final void onSuccess(Object obj) {
        ((StreamingCall) obj).halfClose();
    }

    @Override
    public final void onValue(Object obj) {
        FirestoreClient.m((String) obj);
    }

    @Override
    public final Object then(Task task) throws Exception {
        // Kind 2 turns a token task into the token string, and any other kind hands the task to
        // the Firestore client.
        switch (this.kind) {
            case 2:
                Checks.checkNotNullParameter(task, "task");
                if (task.isSuccessful()) {
                    return ((GetTokenResult) task.getResult()).getToken();
                }
                Exception exception = task.getException();
                // Having no signed-in user is not treated as an error here: the continuation
                // yields a null token.
                if (exception instanceof FirebaseNoSignedInUserException) {
                    return null;
                }
                // Any other failure is rethrown, so the continuation fails with it.
                Checks.checkNotNull(exception);
                throw exception;
            default:
                return FirestoreClient.h(task);
        }
    }
}
