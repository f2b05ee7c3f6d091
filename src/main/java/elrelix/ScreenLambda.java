/*
 * Implements several one-argument Compose and navigation callbacks in one class, chosen by an
 * integer kind with two captured operands. Kind 0 handles a Google sign-in activity result, and
 * kinds 1, 2 and 6 fill lazy lists. Kind 3 applies scale and alpha to a graphics layer, kind 4
 * stores edited text, and kind 5 registers every screen route on a NavHost. Each of these returns
 * Unit. Any other kind hands the operands and the argument to VideoTrainingRepository.handleLesson
 * and returns its result.
 */
package elrelix;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.rentaria.elrelix.data.repository.VideoTrainingRepository;
import com.rentaria.elrelix.security.AppScanner;
import com.rentaria.elrelix.ui.viewmodel.AuthViewModel;

import androidx.activity.result.ActivityResult;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NamedNavArgument;
import androidx.navigation.NavArgument;
import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavType;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ScreenLambda implements Function1 {
    /**
     * Values 0 to 6 select a case; anything else, including a negative value, reaches the lesson
     * default.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Argument order is kind, first, second; each case casts first and second to its own types
     * when invoked.
     */
    public ScreenLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                Context context = (Context) first;
                AuthViewModel authViewModel = (AuthViewModel) second;
                ActivityResult result = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(result, "result");
                // -1 is Activity.RESULT_OK; a cancelled or other result ends here without a toast.
                if (result.getResultCode() == -1) {
                    Task<GoogleSignInAccount> signedInAccountFromIntent = GoogleSignIn.getSignedInAccountFromIntent(result.getData());
                    Intrinsics.checkNotNullExpressionValue(signedInAccountFromIntent, "getSignedInAccountFromIntent(...)");
                    try {
                        // getResult(ApiException.class) rethrows a failed task's ApiException so
                        // the catch can report its status code; a null account or null id token
                        // simply returns with no message.
                        GoogleSignInAccount account = signedInAccountFromIntent.getResult(ApiException.class);
                        if (account != null) {
                            String idToken = account.getIdToken();
                            if (idToken != null) {
                                // The sign-in runs in the view model's scope, so it is cancelled
                                // if that view model is cleared; this lambda returns before it
                                // finishes.
                                BuildersKt.launch(ViewModelKt.getViewModelScope(authViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GoogleSignInAction(authViewModel, idToken, null));
                            }
                        }
                    } catch (ApiException e) {
                        // The toast shows the ApiException status code for Toast.LENGTH_LONG, the
                        // value 1.
                        Toast.makeText(context, "Google ile giriş başarısız: " + e.getStatusCode(), 1).show();
                    }
                }
                return unit;
            }
            case 1: {
                List quickActions = (List) first;
                Function1 callback = (Function1) second;
                LazyListScope LazyColumn = (LazyListScope) obj;
                Intrinsics.checkNotNullParameter(LazyColumn, "$this$LazyColumn");
                Function1 keyLambda = new ItemKeySelector(6);
                Function1 defaultType = NullKeyFunction.INSTANCE;
                // The count, key wrapper and content-type wrapper all read the same quickActions
                // list, so index i refers to the same action in each.
                LazyColumn.items(quickActions.size(), new ItemKeyLambda(keyLambda, quickActions), new ContentTypeLambda(defaultType, quickActions),
                        (Function4) ComposableLambdaKt.composableLambdaInstance(-632812321, true, new QuickActionItems(quickActions, callback)));
                return unit;
            }
            case 2: {
                Article article = (Article) first;
                Function1 booleanCallback = (Function1) second;
                LazyListScope LazyRow2 = (LazyListScope) obj;
                Intrinsics.checkNotNullParameter(LazyRow2, "$this$LazyRow");
                // Related ids are resolved through GuideCatalog.guides. An id with no entry is
                // dropped, so relatedIds [a, b, c] with b unknown yields a two-item row, and a
                // repeated id yields the article twice.
                Iterable ids = (Iterable) article.relatedIds;
                ArrayList list = new ArrayList();
                for (String id : (Iterable<String>) ids) {
                    Object guides = GuideCatalog.guides;
                    // A null id in relatedIds fails this check and throws before the map lookup.
                    Intrinsics.checkNotNullParameter(id, "id");
                    Article article2 = (Article) ((Map) GuideCatalog.guides).get(id);
                    if (article2 != null) {
                        list.add(article2);
                    }
                }
                Function1 keyLambda = new ItemKeySelector(17);
                Function1 defaultType = NullKeyFunction.INSTANCE;
                LazyRow2.items(list.size(), new ItemKeyLambda(keyLambda, list), new ContentTypeLambda(defaultType, list),
                        (Function4) ComposableLambdaKt.composableLambdaInstance(-632812321, true, new RelatedArticleItems(list, booleanCallback)));
                return unit;
            }
            case 3: {
                State scale = (State) first;
                State alpha = (State) second;
                GraphicsLayerScope graphicsLayer = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(graphicsLayer, "$this$graphicsLayer");
                // Scale X and Y read the same State, so the layer scales uniformly; the reads
                // happen when the layer block runs.
                graphicsLayer.setScaleX(((Number) scale.getValue()).floatValue());
                graphicsLayer.setScaleY(((Number) scale.getValue()).floatValue());
                // Alpha comes from its own State, so fading can change independently of scaling.
                graphicsLayer.setAlpha(((Number) alpha.getValue()).floatValue());
                return unit;
            }
            case 4: {
                Function0 nodeFactory = (Function0) first;
                MutableState mutableState = (MutableState) second;
                String text = (String) obj;
                Intrinsics.checkNotNullParameter(text, "it");
                // The text is stored before the check, so the field shows it even when nodeFactory
                // runs. nodeFactory runs only when the new text is blank.
                mutableState.setValue(text);
                // isBlank also treats whitespace as blank, so typing "  " stores the spaces and
                // still runs nodeFactory.
                if (StringsKt.isBlank(text)) {
                    nodeFactory.invoke();
                }
                return unit;
            }
            case 5: {
                NavHostController navController = (NavHostController) first;
                AppScanner scanner = (AppScanner) second;
                NavGraphBuilder NavHost = (NavGraphBuilder) obj;
                Intrinsics.checkNotNullParameter(NavHost, "$this$NavHost");
                // Each route pairs a path with a composable lambda that captures navController;
                // app_scanner also captures scanner.
                NavDestinationsKt.route(NavHost, "dashboard", null, ComposableLambdaKt.composableLambdaInstance(-450132861, true, new DashboardRoute(navController)), 126);
                NavDestinationsKt.route(NavHost, "home", null, ComposableLambdaKt.composableLambdaInstance(-1010161172, true, new HomeRoute(navController)), 126);
                NavDestinationsKt.route(NavHost, "permissions", null, ComposableLambdaKt.composableLambdaInstance(700489675, true, new PermissionsRoute(navController)), 126);
                NavDestinationsKt.route(NavHost, "app_scanner", null, ComposableLambdaKt.composableLambdaInstance(-1883826774, true, new AppScannerRoute(scanner, navController)), 126);
                NavDestinationsKt.route(NavHost, "security_center", null, ComposableLambdaKt.composableLambdaInstance(-173175927, true, new SecurityCenterRoute(navController)), 126);
                NavDestinationsKt.route(NavHost, "quarantine", null, ComposableLambdaKt.composableLambdaInstance(1537474920, true, new QuarantineRoute(navController)), 126);
                // Declaring itemId as NavType.LongType makes the quarantine/{itemId} route read
                // that path segment as a long.
                NavArgumentBuilder itemIdState = new NavArgumentBuilder();
                itemIdState.setType(NavType.LongType);
                NavArgument itemIdArg = itemIdState.build();
                // Routes with an argument list pass 124 in the last position, while routes passing
                // null pass 126.
                NavDestinationsKt.route(NavHost, "quarantine/{itemId}", CollectionsKt.listOf(new NamedNavArgument("itemId", itemIdArg)), ComposableLambdaKt.composableLambdaInstance(-1046841529, true, new QuarantineItemRoute(navController)), 124);
                NavDestinationsKt.route(NavHost, "link_inspector", null, ComposableLambdaKt.composableLambdaInstance(663809318, true, new LinkInspectorRoute(navController)), 126);
                NavDestinationsKt.route(NavHost, "app_audit", null, ComposableLambdaKt.composableLambdaInstance(-1920507131, true, new AppAuditRoute(navController)), 126);
                NavDestinationsKt.route(NavHost, "phishing_alerts", null, ComposableLambdaKt.composableLambdaInstance(-209856284, true, new PhishingAlertsRoute(navController)), 126);
                NavDestinationsKt.route(NavHost, "sms_inbox", null, ComposableLambdaKt.composableLambdaInstance(-765249578, true, new SmsInboxRoute(navController)), 126);
                NavDestinationsKt.route(NavHost, "call_log", null, ComposableLambdaKt.composableLambdaInstance(945401269, true, new CallLogRoute(navController)), 126);
                NavDestinationsKt.route(NavHost, "settings", null, ComposableLambdaKt.composableLambdaInstance(-1638915180, true, new SettingsRoute(navController)), 126);
                NavDestinationsKt.route(NavHost, "onboarding", null, ComposableLambdaKt.composableLambdaInstance(71735667, true, new OnboardingRoute(navController)), 126);
                NavDestinationsKt.route(NavHost, "permission_gate", null, ComposableLambdaKt.composableLambdaInstance(1782386514, true, new PermissionGateRoute(navController)), 126);
                NavDestinationsKt.route(NavHost, "auth", null, ComposableLambdaKt.composableLambdaInstance(-801929935, true, new AuthRoute(navController)), 126);
                NavArgumentBuilder documentTypeState = new NavArgumentBuilder();
                documentTypeState.setType(NavType.StringType);
                NavArgument documentTypeArg = documentTypeState.build();
                NavDestinationsKt.route(NavHost, "legal/{documentType}", CollectionsKt.listOf(new NamedNavArgument("documentType", documentTypeArg)), ComposableLambdaKt.composableLambdaInstance(908720912, true, new LegalRoute(navController)), 124);
                // library reuses the prebuilt LibraryRouteKt.libraryScreen lambda instead of a new
                // instance, so it captures neither navController nor scanner.
                NavDestinationsKt.route(NavHost, "library", null, LibraryRouteKt.libraryScreen, 126);
                NavDestinationsKt.route(NavHost, "training", null, ComposableLambdaKt.composableLambdaInstance(35055310, true, new TrainingRoute(navController)), 126);
                NavDestinationsKt.route(NavHost, "premium", null, ComposableLambdaKt.composableLambdaInstance(1745706157, true, new PremiumRoute(navController)), 126);
                NavDestinationsKt.route(NavHost, "feedback", null, ComposableLambdaKt.composableLambdaInstance(725319127, true, new FeedbackRoute(navController)), 126);
                NavDestinationsKt.route(NavHost, "family/age_profile", null, ComposableLambdaKt.composableLambdaInstance(-1858997322, true, new AgeProfileRoute(navController)), 126);
                NavDestinationsKt.route(NavHost, "family/role", null, ComposableLambdaKt.composableLambdaInstance(-148346475, true, new FamilyRoleRoute(navController)), 126);
                NavDestinationsKt.route(NavHost, "family/pairing", null, ComposableLambdaKt.composableLambdaInstance(1562304372, true, new FamilyPairingRoute(navController)), 126);
                NavDestinationsKt.route(NavHost, "guardian/dashboard", null, ComposableLambdaKt.composableLambdaInstance(-1022012077, true, new GuardianDashboardRoute(navController)), 126);
                NavDestinationsKt.route(NavHost, "elder/home", null, ComposableLambdaKt.composableLambdaInstance(688638770, true, new ElderHomeRoute(navController)), 126);
                NavDestinationsKt.route(NavHost, "kid/home", null, ComposableLambdaKt.composableLambdaInstance(-1895677679, true, new KidHomeRoute(navController)), 126);
                NavDestinationsKt.route(NavHost, "kid/academy", null, ComposableLambdaKt.composableLambdaInstance(-185026832, true, new KidAcademyRoute(navController)), 126);
                return unit;
            }
            case 6: {
                List actions = (List) first;
                Function0 onActionClick = (Function0) second;
                LazyListScope LazyRow3 = (LazyListScope) obj;
                Intrinsics.checkNotNullParameter(LazyRow3, "$this$LazyRow");
                Function1 defaultType = NullKeyFunction.INSTANCE;
                // A null key makes the lazy row key items by their position, so reordering actions
                // does not keep item state with an action.
                LazyRow3.items(actions.size(), null, new ContentTypeLambda(defaultType, actions),
                        (Function4) ComposableLambdaKt.composableLambdaInstance(-632812321, true, new ActionRowItems(actions, onActionClick)));
                return unit;
            }
            default:
                // Unlike the other cases, this returns handleLesson's result, and the argument
                // must be a Lesson or the cast throws ClassCastException.
                return VideoTrainingRepository.handleLesson((VideoTrainingRepository) first, (List) second, (Lesson) obj);
        }
    }
}
