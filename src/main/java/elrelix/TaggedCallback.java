/*
 * One object stands in for several callback interfaces, each method casting target and argument to
 * the types its work needs. create, execute, get, onComplete and then switch on tag to pick a
 * delegate; apply and onResult ignore it. apply loads events for a transport context across
 * priorities up to a size limit, then merges their metadata rows into each event. The other
 * methods mostly forward target, argument and the callback's input to static helpers of the named
 * libraries.
 */
package elrelix;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Trace;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.AggregateQuery;
import com.google.firebase.firestore.bundle.BundleMetadata;
import com.google.firebase.firestore.core.Transaction;
import com.google.firebase.firestore.core.TransactionRunner;
import com.google.firebase.firestore.local.LocalStore;
import com.google.firebase.firestore.local.LruGarbageCollector;
import com.google.firebase.firestore.model.mutation.MutationBatchResult;
import com.google.firebase.firestore.remote.Datastore;
import com.google.firebase.firestore.remote.GrpcCallProvider;
import com.google.firebase.firestore.util.Supplier;
import com.google.firebase.functions.FunctionsRegistrar;
import com.google.firebase.messaging.EnhancedIntentService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

/** Callback shared by several interfaces; {@code tag} selects what each method does. */
public final class TaggedCallback
    implements
    Continuation,
    OnCompleteListener,
    ValueFactory,
    Supplier,
    ResultListener,
    Spec,
    Action {

  /**
   * Values read here: then uses 0, 3 and default; onComplete 1, 4, 14 and default; create 2, 5 and
   * default; get 8, 9, 10 and default; execute 16 and default.
   */
  public final int tag;
  /**
   * The types of target and argument depend on the method and tag; they are cast at use, so a
   * mismatched pair throws ClassCastException.
   */
  public final Object target;
  public final Object argument;

  public TaggedCallback(int tag, Object target, Object argument) {
    this.tag = tag;
    this.target = target;
    this.argument = argument;
  }

  @Override
  public Object apply(Object database) {
    SQLiteEventStore sqLiteEventStore = (SQLiteEventStore) this.target;
    TransportContext transportContext = (TransportContext) this.argument;
    SQLiteDatabase db = (SQLiteDatabase) database;
    EventStoreConfig config = (EventStoreConfig) sqLiteEventStore.d;
    // Events for the context's own priority are loaded first, up to maxSize.
    ArrayList arrayList =
        sqLiteEventStore.X(db, transportContext, config.maxSize);
    for (Priority priority : Priority.values()) {
      if (priority != transportContext.priority) {
        // The gap left is filled from the other priorities in Priority.values() order: with
        // maxSize 10 and 7 events loaded, at most 3 more come from the next priority.
        int remaining = config.maxSize - arrayList.size();
        if (remaining <= 0)
          break;
        arrayList.addAll(
            sqLiteEventStore.X(db, transportContext.withPriority(priority),
                remaining));
      }
    }
    HashMap hashMap = new HashMap();
    // The selected ids form an IN clause; ids 4 and 9 give "event_id IN (4,9)".
    StringBuilder sb = new StringBuilder("event_id IN (");
    for (int i = 0; i < arrayList.size(); i++) {
      sb.append(((PersistedEvent) arrayList.get(i)).id);
      if (i < arrayList.size() - 1)
        sb.append(',');
    }
    sb.append(')');
    // The metadata rows are gathered into hashMap, which is then read as a map from a Long event
    // id to a Set of MetadataEntry.
    SQLiteEventStore.b0(
        db.query("event_metadata", new String[] { "event_id", "name", "value" },
            sb.toString(), null, null, null, null),
        new ContinueWithTaskFunction(hashMap, 22));
    ListIterator listIterator = arrayList.listIterator();
    while (listIterator.hasNext()) {
      PersistedEvent persistedEvent = (PersistedEvent) listIterator.next();
      long id = persistedEvent.id;
      // Events with no metadata rows stay unchanged in the list.
      if (!hashMap.containsKey(Long.valueOf(id)))
        continue;
      EventMetadataBuilder builder = persistedEvent.metadata.toBuilder();
      Iterator it = ((Set) hashMap.get(Long.valueOf(id))).iterator();
      while (it.hasNext()) {
        MetadataEntry metadataEntry = (MetadataEntry) it.next();
        builder.add(metadataEntry.key, metadataEntry.value);
      }
      // The element is replaced in place, keeping the id and transport context and adding the
      // merged metadata.
      listIterator.set(new PersistedEvent(id, persistedEvent.transportContext,
          builder.build()));
    }
    return arrayList;
  }

  @Override
  public void onResult(LazyProvider result) {
    ResultListener resultListener = (ResultListener) this.target;
    ResultListener resultListener2 = (ResultListener) this.argument;
    // The same result goes to target first, then to argument.
    resultListener.onResult(result);
    resultListener2.onResult(result);
  }

  @Override
  public Object create(ComponentContainer componentContainer) {
    Component component;
    switch (this.tag) {
      case 2:
        String sectionName = (String) this.target;
        component = (Component) this.argument;
        try {
          // The finally block ends the trace section even if the factory throws.
          Trace.beginSection(sectionName);
          return component.factory.create(componentContainer);
        } finally {
          Trace.endSection();
        }
      case 5:
        return FunctionsRegistrar.a((ComponentKey) this.target,
            (ComponentKey) this.argument,
            (ComponentContainerImpl) componentContainer);
      default:
        // The id comes from argument, using the Context from the container, which must be a
        // ComponentContainerImpl.
        String name = (String) this.target;
        String id = ((IdProvider) this.argument)
            .getId((Context) ((ComponentContainerImpl) componentContainer)
                .get(Context.class));
        return new ComponentInfo(name, id);
    }
  }

  @Override
  public Object execute() {
    switch (this.tag) {
      case 16:
        Uploader uploader = (Uploader) this.target;
        Iterable iterable = (Iterable) this.argument;
        SQLiteEventStore sqLiteEventStore =
            (SQLiteEventStore) uploader.c;
        // getClass throws NullPointerException if the store is null, before any delete runs.
        sqLiteEventStore.getClass();
        // An empty iterable issues no statement.
        if (iterable.iterator().hasNext()) {
          sqLiteEventStore
              .h()
              .compileStatement(
                  "DELETE FROM events WHERE _id in "
                      + SQLiteEventStore.a0(iterable))
              .execute();
        }
        return null;
      default:
        Uploader uploader2 = (Uploader) this.target;
        for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.argument).entrySet()) {
          Store store = uploader2.i;
          // Each Integer value is widened to long and passed with its key and the INVALID_PAYLOD
          // reason.
          long value = ((Integer) entry.getValue()).intValue();
          EncodedPayloadReason encodedPayloadReason =
              EncodedPayloadReason.INVALID_PAYLOD;
          String key = (String) entry.getKey();
          ((SQLiteEventStore) store).Y(value,
              encodedPayloadReason, key);
        }
        return null;
    }
  }

  @Override
  public Object get() {
    switch (this.tag) {
      case 8:
        return LocalStore.m(
            (LocalStore) this.target,
            (String) this.argument);
      case 9:
        return LocalStore.l(
            (LocalStore) this.target,
            (MutationBatchResult) this.argument);
      case 10:
        return LocalStore.s(
            (LocalStore) this.target,
            (LruGarbageCollector) this.argument);
      default:
        return LocalStore.f(
            (LocalStore) this.target,
            (BundleMetadata) this.argument);
    }
  }

  @Override
  public void onComplete(Task task) {
    switch (this.tag) {
      case 1:
        ActivityLauncher activityLauncher = (ActivityLauncher) this.target;
        GoogleSignInClient client = (GoogleSignInClient) this.argument;
        // The task is only checked for null; its outcome is not read before the sign-in intent is
        // launched.
        Intrinsics.checkNotNullParameter(task, "it");
        activityLauncher.launch(client.getSignInIntent());
        return;
      case 4:
        EnhancedIntentService.b(
            (EnhancedIntentService) this.target,
            (Intent) this.argument,
            task);
        return;
      case 14:
        TransactionRunner.c(
            (TransactionRunner) this.target,
            (Task) this.argument,
            task);
        return;
      default:
        // Covers every tag other than 1, 4 and 14, with argument expected to be a Transaction.
        TransactionRunner.a(
            (TransactionRunner) this.target,
            (Transaction) this.argument,
            task);
        return;
    }
  }

  @Override
  public Object then(Task task) throws Exception {
    switch (this.tag) {
      case 0:
        return AggregateQuery.a(
            (AggregateQuery) this.target,
            (TaskCompletionSource) this.argument,
            task);
      case 3:
        return Datastore.b(
            (Datastore) this.target,
            (HashMap) this.argument,
            task);
      default:
        // Covers every tag other than 0 and 3, with target a GrpcCallProvider and argument an
        // AuthToken.
        return GrpcCallProvider.f(
            (GrpcCallProvider) this.target,
            (AuthToken) this.argument,
            task);
    }
  }
}
