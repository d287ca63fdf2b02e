/*
 * Static helpers that launch outside apps through intents: market pages, a developer search,
 * social profile pages, a share chooser and a feedback email. showOptionsDialog ties several of
 * these together by listing five labels whose positions OptionsClickListener maps back to these
 * methods.
 */
package com.taltato.library.androidlibraryutils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AppLinks {

    /**
     * Opens the market details page for this app's own package name.
     */
    public static void rateApp(Context context) {
        openMarket(context, true, context.getPackageName());
    }

    public static void openMarket(Context context, boolean details, String search) {
        // A null context or null search term returns quietly without starting anything.
        if (context == null || search == null) {
            return;
        }
        // details chooses between a details lookup by id and a publisher search. For example,
        // details = false with search "X" yields the publisher-search prefix followed by "X".
        String queryName = details ? "market://details?id=" : "market://search?q=pub:";
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(queryName + search)));
    }

    public static void openDeveloperSearch(Context context) {
        String[] names = { "Example Studio", "Sample Works" };
        // nextInt(2) returns 0 or 1, so each of the two names is picked about half the time on
        // each call.
        int index = new Random().nextInt(2);
        String name = names[index];
        openMarket(context, false, name);
    }

    public static void openFacebook(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/example.studio")));
    }

    public static void openTwitter(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/ExampleStudio")));
    }

    public static void openGooglePlus(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://plus.google.com/+ExampleStudio")));
    }

    public static void shareApp(Context context) {
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(StringIds.app_name));
        // The message is the share_message text, a colon and newline, then a store details link
        // that ends with this app's package name.
        final String message = context.getString(StringIds.share_message) + ":\n" + "https://play.google.com/store/apps/details?id=" + context.getPackageName();
        intent.putExtra(Intent.EXTRA_TEXT, message);
        context.startActivity(Intent.createChooser(intent, context.getString(StringIds.share)));
    }

    public static void sendFeedback(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("plain/text");
        // A single fixed recipient is passed as a one-element array, since EXTRA_EMAIL takes a
        // String array.
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{ "feedback@example-studio.example" });
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(StringIds.send_feedback) + ": " + context.getString(StringIds.app_name));
        context.startActivity(Intent.createChooser(intent, context.getString(StringIds.send_feedback)));
    }

    public static void showOptionsDialog(Context context) {
        if (context == null) {
            // Unlike openMarket, a null context is rejected here with an explicit
            // NullPointerException.
            throw new NullPointerException("context is null");
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        List<String> optionsList = new ArrayList<>();
        // The order of these five labels sets the which index that OptionsClickListener receives,
        // from 0 to 4, so reordering them changes which action each label starts.
        optionsList.add(context.getString(StringIds.check_for_updates));
        optionsList.add(context.getString(StringIds.rate_5_stars));
        optionsList.add(context.getString(StringIds.share_this_app));
        optionsList.add(context.getString(StringIds.our_other_applications));
        optionsList.add(context.getString(StringIds.send_feedback));
        builder.setItems(optionsList.toArray(new String[optionsList.size()]), new OptionsClickListener(context));
        AlertDialog alertDialog = builder.create();
        // The animation style is set on the window after create() and before show().
        alertDialog.getWindow().getAttributes().windowAnimations = StyleIds.dialog_up_down_animation;
        alertDialog.show();
    }
}
