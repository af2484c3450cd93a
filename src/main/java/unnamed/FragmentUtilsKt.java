package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import kotlin.jvm.functions.Function1;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

@Metadata(k = 2, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\u00004\n\0\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000e\n\0\u001a\u001a\u0010\0\u001a\u00020\u0001*\u00020\u00022\u0006\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006\u001a&\u0010\u0007\u001a\u00020\u0001*\u00020\b2\u0017\u0010\t\u001a\u0013\u0012\u0004\u0012\u00020\u000b\u0012\u0004\u0012\u00020\u000b0\n\u00a2\u0006\u0002\b\fH\u0086\b\u001a\u001a\u0010\r\u001a\u00020\u0001*\u00020\u00022\u0006\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006\u001a$\u0010\u000e\u001a\u00020\u0001*\u00020\u00022\u0006\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00062\b\u0010\u000f\u001a\u0004\u0018\u00010\u0010\u00a8\u0006\u0011", d2 = {"addFragment",
        "", "Landroid/support/v7/app/AppCompatActivity;", "fragment", "Landroid/app/Fragment;", "frameId", "",
        "inTransaction", "Landroid/app/FragmentManager;", "func", "Lkotlin/Function1;",
        "Landroid/app/FragmentTransaction;", "Lkotlin/ExtensionFunctionType;", "replaceFragment",
        "replaceFragmentWithBackStack", "backStackKey", "", "core_release"}
)
public final class FragmentUtilsKt
{
    public static final void performTransaction(@NotNull FragmentManager $receiver,
            @NotNull Function1<? super FragmentTransaction, ? extends FragmentTransaction> func)
    {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(func, "func");
        FragmentTransaction fragmentTransaction = (FragmentTransaction) func.invoke($receiver.beginTransaction());
        fragmentTransaction.commit();
    }
    
    public static final void addFragment(@NotNull AppCompatActivity $receiver, @NotNull Fragment fragment, int frameId)
    {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        FragmentTransaction fragmentTransaction = $receiver.getFragmentManager().beginTransaction()
                                                .add(frameId, fragment);
        Intrinsics.checkExpressionValueIsNotNull(fragmentTransaction, "add(frameId, fragment)");
        FragmentTransaction transaction = fragmentTransaction;
        transaction.commit();
    }
    
    public static final void replaceFragment(@NotNull AppCompatActivity $receiver, @NotNull Fragment fragment, int frameId)
    {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        FragmentTransaction fragmentTransaction = $receiver.getFragmentManager().beginTransaction()
                                                .replace(frameId, fragment);
        Intrinsics.checkExpressionValueIsNotNull(fragmentTransaction, "replace(frameId, fragment)");
        FragmentTransaction transaction = fragmentTransaction;
        transaction.commit();
    }
    
    public static final void replaceFragmentWithBackStack(@NotNull AppCompatActivity $receiver, @NotNull Fragment fragment,
                                                   int frameId, @Nullable String backStackKey)
    {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        FragmentTransaction fragmentTransaction = $receiver.getFragmentManager().beginTransaction()
                                                .replace(frameId, fragment)
                                                .addToBackStack(backStackKey);
        Intrinsics.checkExpressionValueIsNotNull(fragmentTransaction, "replace(frameId, fragmen\u2026ToBackStack(backStackKey)");
        FragmentTransaction transaction = fragmentTransaction;
        transaction.commit();
    }
    
}
