/*
 * Maps a text label chosen elsewhere to a remote-control screen and starts that screen through a
 * stored Context. launchBrand compares a brand label against a fixed set of exact, case-sensitive
 * strings, one independent if per label. It starts the matching activity, or does nothing when no
 * label matches. launchModel uses a String switch for named smart-TV and streaming-device labels,
 * sends them to a few network remote activities, and falls back to WifiTv for any label it does
 * not list. The only shared state is the Context given to the constructor, which both methods use
 * to build each explicit Intent and to call startActivity. Nothing changes between calls, so the
 * methods can be called in any order and any number of times.
 */
package app.favourite;

import android.content.Context;
import android.content.Intent;

import renlevia.android.smarttv.wifi.remote.tvremote.activities.RemoteActivity_Android;
import renlevia.roku.smart.rokutvremote.tvremote.MainActivity_Roku;
import renlevia.universal.tv.remote.control.ASUS;
import renlevia.universal.tv.remote.control.Acer;
import renlevia.universal.tv.remote.control.Admiral;
import renlevia.universal.tv.remote.control.AiwaTV_Models;
import renlevia.universal.tv.remote.control.AkaiTV_Models;
import renlevia.universal.tv.remote.control.AlbaTV_Models;
import renlevia.universal.tv.remote.control.AocTV_Models;
import renlevia.universal.tv.remote.control.ApexTV_Models;
import renlevia.universal.tv.remote.control.Arcelik;
import renlevia.universal.tv.remote.control.AtecTV;
import renlevia.universal.tv.remote.control.AtlantaDTH_Models;
import renlevia.universal.tv.remote.control.AudioSonic;
import renlevia.universal.tv.remote.control.AudiovoxTV_Models;
import renlevia.universal.tv.remote.control.BBK;
import renlevia.universal.tv.remote.control.BGH;
import renlevia.universal.tv.remote.control.Bahun_Models;
import renlevia.universal.tv.remote.control.BekoTV;
import renlevia.universal.tv.remote.control.BlaupunktTV;
import renlevia.universal.tv.remote.control.BroksonicTV;
import renlevia.universal.tv.remote.control.BushTV;
import renlevia.universal.tv.remote.control.CCE_Models;
import renlevia.universal.tv.remote.control.CelcusTV;
import renlevia.universal.tv.remote.control.CeleraTV;
import renlevia.universal.tv.remote.control.ChallengerSTB;
import renlevia.universal.tv.remote.control.ChallengerTV;
import renlevia.universal.tv.remote.control.ChanghongTV_Models;
import renlevia.universal.tv.remote.control.CobyTV_Models;
import renlevia.universal.tv.remote.control.ColbyTV;
import renlevia.universal.tv.remote.control.Comcast_STB;
import renlevia.universal.tv.remote.control.CondorTV;
import renlevia.universal.tv.remote.control.Continental;
import renlevia.universal.tv.remote.control.DaewooTV_Models;
import renlevia.universal.tv.remote.control.Dell;
import renlevia.universal.tv.remote.control.DenonTV;
import renlevia.universal.tv.remote.control.DickSmith_Models;
import renlevia.universal.tv.remote.control.DurabrandTV_Models;
import renlevia.universal.tv.remote.control.DynexTV_Models;
import renlevia.universal.tv.remote.control.Ecco;
import renlevia.universal.tv.remote.control.EchoStar;
import renlevia.universal.tv.remote.control.Elekta;
import renlevia.universal.tv.remote.control.ElementTV_Models;
import renlevia.universal.tv.remote.control.EmersonTV_Models;
import renlevia.universal.tv.remote.control.FujitsuTV;
import renlevia.universal.tv.remote.control.FunaiTV_Models;
import renlevia.universal.tv.remote.control.GoldMasterSTB_Models;
import renlevia.universal.tv.remote.control.GoldStarTV_Models;
import renlevia.universal.tv.remote.control.GrundigTV_Models;
import renlevia.universal.tv.remote.control.HaierTV_Models;
import renlevia.universal.tv.remote.control.Hisense;
import renlevia.universal.tv.remote.control.HitachiTV_Models;
import renlevia.universal.tv.remote.control.Horizon_STB;
import renlevia.universal.tv.remote.control.Humax;
import renlevia.universal.tv.remote.control.HyundaiTV_Models;
import renlevia.universal.tv.remote.control.ILO_TV;
import renlevia.universal.tv.remote.control.ISymphony;
import renlevia.universal.tv.remote.control.InsigniaTV_Models;
import renlevia.universal.tv.remote.control.JVC_Models;
import renlevia.universal.tv.remote.control.JensenTV_Models;
import renlevia.universal.tv.remote.control.Kendo;
import renlevia.universal.tv.remote.control.KoganTV_42HVAA;
import renlevia.universal.tv.remote.control.KolinTV;
import renlevia.universal.tv.remote.control.KonkaTV;
import renlevia.universal.tv.remote.control.LG_TV;
import renlevia.universal.tv.remote.control.LoeweTV_Models;
import renlevia.universal.tv.remote.control.LogikTV_Models;
import renlevia.universal.tv.remote.control.MagnavoxTV_Models;
import renlevia.universal.tv.remote.control.MascomTV_Models;
import renlevia.universal.tv.remote.control.MedionSTB_Models;
import renlevia.universal.tv.remote.control.MedionTV_Models;
import renlevia.universal.tv.remote.control.MicromaxTV;
import renlevia.universal.tv.remote.control.MitsaiTV;
import renlevia.universal.tv.remote.control.MitsubishiTV_Models;
import renlevia.universal.tv.remote.control.MysteryTV_models;
import renlevia.universal.tv.remote.control.NECTV_Models;
import renlevia.universal.tv.remote.control.NFusionSTB;
import renlevia.universal.tv.remote.control.NextSTB_Models;
import renlevia.universal.tv.remote.control.NexusTV_Models;
import renlevia.universal.tv.remote.control.Nikai;
import renlevia.universal.tv.remote.control.NikoTV_Models;
import renlevia.universal.tv.remote.control.Noblex;
import renlevia.universal.tv.remote.control.OKI;
import renlevia.universal.tv.remote.control.OleviaTV_Models;
import renlevia.universal.tv.remote.control.Onida;
import renlevia.universal.tv.remote.control.Orange_STB;
import renlevia.universal.tv.remote.control.OrionTV_Models;
import renlevia.universal.tv.remote.control.PHILIPS_TV;
import renlevia.universal.tv.remote.control.PalsonicTV_Models;
import renlevia.universal.tv.remote.control.Panasonic_TV;
import renlevia.universal.tv.remote.control.PhilcoTV_Models;
import renlevia.universal.tv.remote.control.PioneerTV_Models;
import renlevia.universal.tv.remote.control.PolaroidTV_Models;
import renlevia.universal.tv.remote.control.Polytron;
import renlevia.universal.tv.remote.control.Prima_Models;
import renlevia.universal.tv.remote.control.Promac;
import renlevia.universal.tv.remote.control.ProscanTV;
import renlevia.universal.tv.remote.control.RCATV_Models;
import renlevia.universal.tv.remote.control.Reliance_STB;
import renlevia.universal.tv.remote.control.Rubin;
import renlevia.universal.tv.remote.control.SEG_Models;
import renlevia.universal.tv.remote.control.SHARP_TV;
import renlevia.universal.tv.remote.control.SabaTV;
import renlevia.universal.tv.remote.control.SamsungTV;
import renlevia.universal.tv.remote.control.Sansui;
import renlevia.universal.tv.remote.control.Sanyo;
import renlevia.universal.tv.remote.control.ScottTV;
import renlevia.universal.tv.remote.control.SeikiTV;
import renlevia.universal.tv.remote.control.Shivaki;
import renlevia.universal.tv.remote.control.Singer;
import renlevia.universal.tv.remote.control.Sinotec_Models;
import renlevia.universal.tv.remote.control.SkyworthTV_Models;
import renlevia.universal.tv.remote.control.SoniqTV_Models;
import renlevia.universal.tv.remote.control.SonyTV_Models;
import renlevia.universal.tv.remote.control.SupraTV_Models;
import renlevia.universal.tv.remote.control.SylvaniaTV_Models;
import renlevia.universal.tv.remote.control.Symphonic;
import renlevia.universal.tv.remote.control.TCL;
import renlevia.universal.tv.remote.control.TataSKY_STB;
import renlevia.universal.tv.remote.control.TeacTV;
import renlevia.universal.tv.remote.control.TechnikaTV_Models;
import renlevia.universal.tv.remote.control.TelStarSTB;
import renlevia.universal.tv.remote.control.Telefunken;
import renlevia.universal.tv.remote.control.Thomson_Models;
import renlevia.universal.tv.remote.control.Toshiba2011_12;
import renlevia.universal.tv.remote.control.UMC;
import renlevia.universal.tv.remote.control.VU;
import renlevia.universal.tv.remote.control.VenturerTV;
import renlevia.universal.tv.remote.control.VeonTV;
import renlevia.universal.tv.remote.control.VestelTV;
import renlevia.universal.tv.remote.control.VideoCon;
import renlevia.universal.tv.remote.control.VideoConSTB_Models;
import renlevia.universal.tv.remote.control.VioreTV_Models;
import renlevia.universal.tv.remote.control.VivaxTV;
import renlevia.universal.tv.remote.control.Vizio;
import renlevia.universal.tv.remote.control.Wansa;
import renlevia.universal.tv.remote.control.WestingHouseTV_Models;
import renlevia.universal.tv.remote.control.WharfedaleTV_Models;
import renlevia.universal.tv.remote.control.ZenithTV_Models;
import renlevia.universal.tv.remote.control.wifiremote.WifiTv;
import renlevia.wifi.sony.remote.activities.RemoteActivity_Sony;

/**
 * Turns labels into explicit Intents and keeps no record of what it has launched. Each call is
 * independent, and every call that matches pushes a new screen, even if the same screen is already
 * open.
 */
public class TvRemoteLauncher {

    /**
     * Serves as the package source for each explicit Intent and as the receiver of startActivity.
     * It is set once in the constructor and never reassigned in the shown code, so the object
     * passed in stays reachable as long as this launcher is held. An Activity passed here
     * therefore stays alive with the launcher.
     */
    private Context context;

    /**
     * There is no null check here; a null context only fails later, when a launch method builds
     * its Intent or calls startActivity. Neither method adds the new-task flag to its Intent, so
     * the platform expects this to be an Activity context. Starting an activity from an
     * application or service context without that flag can be rejected at runtime.
     */
    public TvRemoteLauncher(Context context) {
        this.context = context;
    }

    /**
     * Starts the brand screen whose label equals brand exactly. String.equals is case-sensitive
     * and does no trimming, so input with different letter case or extra spaces matches nothing.
     * Each check is a separate if with no else and no return, so all comparisons run on every
     * call, even after a hit. Every label appears only once, so at most one activity starts per
     * call. An unknown label starts nothing and reports nothing. A null brand throws
     * NullPointerException at the first comparison, before any screen opens.
     */
    public void launchBrand(String brand) {
        // Every block follows the same pattern: build an explicit Intent naming the target class,
        // then start it through the stored context. To add a brand, add one block whose label
        // repeats no other label; a repeated label would start two screens from a single call. The
        // order of blocks never changes which screen opens, so placement only affects readability.
        if (brand.equals("SAMSUNG")) {
            Intent intent = new Intent(context, SamsungTV.class);
            // startActivity only queues the launch and returns at once, so the remaining checks
            // below still run before the new screen appears.
            context.startActivity(intent);
        }
        if (brand.equals("Saba")) {
            Intent intent = new Intent(context, SabaTV.class);
            context.startActivity(intent);
        }
        // Some labels are all upper case while most are mixed case. The caller must pass exactly
        // the spelling written here; an all-upper label only matches all-upper input.
        if (brand.equals("SONY")) {
            Intent intent = new Intent(context, SonyTV_Models.class);
            context.startActivity(intent);
        }
        if (brand.equals("SHARP")) {
            Intent intent = new Intent(context, SHARP_TV.class);
            context.startActivity(intent);
        }
        if (brand.equals("Shivaki")) {
            Intent intent = new Intent(context, Shivaki.class);
            context.startActivity(intent);
        }
        if (brand.equals("Seiki")) {
            Intent intent = new Intent(context, SeikiTV.class);
            context.startActivity(intent);
        }
        if (brand.equals("Sinotec")) {
            Intent intent = new Intent(context, Sinotec_Models.class);
            context.startActivity(intent);
        }
        if (brand.equals("Supra")) {
            Intent intent = new Intent(context, SupraTV_Models.class);
            context.startActivity(intent);
        }
        if (brand.equals("Sylvania")) {
            Intent intent = new Intent(context, SylvaniaTV_Models.class);
            context.startActivity(intent);
        }
        if (brand.equals("Singer")) {
            Intent intent = new Intent(context, Singer.class);
            context.startActivity(intent);
        }
        if (brand.equals("Symphonic")) {
            Intent intent = new Intent(context, Symphonic.class);
            context.startActivity(intent);
        }
        if (brand.equals("Sanyo")) {
            Intent intent = new Intent(context, Sanyo.class);
            context.startActivity(intent);
        }
        // The target class name is not derived from the label, and the two often differ. Renaming
        // a class therefore leaves the label that callers pass unchanged, as long as this block is
        // updated.
        if (brand.equals("Logik")) {
            Intent intent = new Intent(context, LogikTV_Models.class);
            context.startActivity(intent);
        }
        if (brand.equals("Loewe")) {
            Intent intent = new Intent(context, LoeweTV_Models.class);
            context.startActivity(intent);
        }
        // equals compares length as well as characters, so a longer input that merely starts with
        // these two letters does not match here.
        if (brand.equals("LG")) {
            Intent intent = new Intent(context, LG_TV.class);
            context.startActivity(intent);
        }
        if (brand.equals("OKI")) {
            Intent intent = new Intent(context, OKI.class);
            context.startActivity(intent);
        }
        if (brand.equals("Onida")) {
            Intent intent = new Intent(context, Onida.class);
            context.startActivity(intent);
        }
        if (brand.equals("Orion")) {
            Intent intent = new Intent(context, OrionTV_Models.class);
            context.startActivity(intent);
        }
        if (brand.equals("Olevia")) {
            Intent intent = new Intent(context, OleviaTV_Models.class);
            context.startActivity(intent);
        }
        // Labels may contain spaces. The whole string, including the space and the suffix, must
        // match, so input holding only the first word falls through every check and starts
        // nothing.
        if (brand.equals("Orange STB")) {
            Intent intent = new Intent(context, Orange_STB.class);
            context.startActivity(intent);
        }
        if (brand.equals("Palsonic")) {
            Intent intent = new Intent(context, PalsonicTV_Models.class);
            context.startActivity(intent);
        }
        if (brand.equals("Panasonic")) {
            Intent intent = new Intent(context, Panasonic_TV.class);
            context.startActivity(intent);
        }
        if (brand.equals("Philco")) {
            Intent intent = new Intent(context, PhilcoTV_Models.class);
            context.startActivity(intent);
        }
        if (brand.equals("PHILIPS")) {
            Intent intent = new Intent(context, PHILIPS_TV.class);
            context.startActivity(intent);
        }
        if (brand.equals("RCA")) {
            Intent intent = new Intent(context, RCATV_Models.class);
            context.startActivity(intent);
        }
        if (brand.equals("Reliance STB")) {
            Intent intent = new Intent(context, Reliance_STB.class);
            context.startActivity(intent);
        }
        if (brand.equals("Rubin")) {
            Intent intent = new Intent(context, Rubin.class);
            context.startActivity(intent);
        }
        if (brand.equals("TataSKY STB")) {
            Intent intent = new Intent(context, TataSKY_STB.class);
            context.startActivity(intent);
        }
        // This word also begins several labels in launchModel, but the two methods share no
        // labels. Passing this brand label to launchModel opens WifiTv through its default, and
        // passing a model label here starts nothing.
        if (brand.equals("TCL")) {
            Intent intent = new Intent(context, TCL.class);
            context.startActivity(intent);
        }
        if (brand.equals("Teac")) {
            Intent intent = new Intent(context, TeacTV.class);
            context.startActivity(intent);
        }
        if (brand.equals("Technika")) {
            Intent intent = new Intent(context, TechnikaTV_Models.class);
            context.startActivity(intent);
        }
        if (brand.equals("Telefunken")) {
            Intent intent = new Intent(context, Telefunken.class);
            context.startActivity(intent);
        }
        if (brand.equals("TelStar STB")) {
            Intent intent = new Intent(context, TelStarSTB.class);
            context.startActivity(intent);
        }
        // The target class name carries extra text after the brand part. Callers still pass only
        // the short label written here.
        if (brand.equals("Toshiba")) {
            Intent intent = new Intent(context, Toshiba2011_12.class);
            context.startActivity(intent);
        }
        if (brand.equals("Thomson")) {
            Intent intent = new Intent(context, Thomson_Models.class);
            context.startActivity(intent);
        }
        if (brand.equals("Vizio")) {
            Intent intent = new Intent(context, Vizio.class);
            context.startActivity(intent);
        }
        if (brand.equals("Magnavox")) {
            Intent intent = new Intent(context, MagnavoxTV_Models.class);
            context.startActivity(intent);
        }
        if (brand.equals("Micromax")) {
            Intent intent = new Intent(context, MicromaxTV.class);
            context.startActivity(intent);
        }
        // These two labels share a first word and differ only in the suffix, and each reaches its
        // own class. A caller that drops the suffix reaches neither.
        if (brand.equals("Medion TV")) {
            Intent intent = new Intent(context, MedionTV_Models.class);
            context.startActivity(intent);
        }
        if (brand.equals("Medion STB")) {
            Intent intent = new Intent(context, MedionSTB_Models.class);
            context.startActivity(intent);
        }
        if (brand.equals("Mitsai")) {
            Intent intent = new Intent(context, MitsaiTV.class);
            context.startActivity(intent);
        }
        if (brand.equals("Mitsubishi")) {
            Intent intent = new Intent(context, MitsubishiTV_Models.class);
            context.startActivity(intent);
        }
        if (brand.equals("Mystery")) {
            Intent intent = new Intent(context, MysteryTV_models.class);
            context.startActivity(intent);
        }
        if (brand.equals("Mascom")) {
            Intent intent = new Intent(context, MascomTV_Models.class);
            context.startActivity(intent);
        }
        if (brand.equals("NEC")) {
            Intent intent = new Intent(context, NECTV_Models.class);
            context.startActivity(intent);
        }
        if (brand.equals("NFusion STB")) {
            Intent intent = new Intent(context, NFusionSTB.class);
            context.startActivity(intent);
        }
        if (brand.equals("Noblex")) {
            Intent intent = new Intent(context, Noblex.class);
            context.startActivity(intent);
        }
        if (brand.equals("Nikai")) {
            Intent intent = new Intent(context, Nikai.class);
            context.startActivity(intent);
        }
        if (brand.equals("Niko")) {
            Intent intent = new Intent(context, NikoTV_Models.class);
            context.startActivity(intent);
        }
        if (brand.equals("Next STB")) {
            Intent intent = new Intent(context, NextSTB_Models.class);
            context.startActivity(intent);
        }
        if (brand.equals("Nexus")) {
            Intent intent = new Intent(context, NexusTV_Models.class);
            context.startActivity(intent);
        }
        if (brand.equals("JVC")) {
            Intent intent = new Intent(context, JVC_Models.class);
            context.startActivity(intent);
        }
        if (brand.equals("Jensen")) {
            Intent intent = new Intent(context, JensenTV_Models.class);
            context.startActivity(intent);
        }
        // This block sits apart from the other entries with the same first letter. Every check
        // runs regardless of position, so it still matches normally.
        if (brand.equals("Sansui")) {
            Intent intent = new Intent(context, Sansui.class);
            context.startActivity(intent);
        }

        // Letter-grouped blocks start here. The blank lines only separate groups and have no
        // effect on matching.
        if (brand.equals("Acer")) {
            Intent intent = new Intent(context, Acer.class);
            context.startActivity(intent);
        }
        if (brand.equals("Admiral")) {
            Intent intent = new Intent(context, Admiral.class);
            context.startActivity(intent);
        }
        if (brand.equals("Akai")) {
            Intent intent = new Intent(context, AkaiTV_Models.class);
            context.startActivity(intent);
        }
        if (brand.equals("Alba")) {
            Intent intent = new Intent(context, AlbaTV_Models.class);
            context.startActivity(intent);
        }
        if (brand.equals("AOC")) {
            Intent intent = new Intent(context, AocTV_Models.class);
            context.startActivity(intent);
        }
        if (brand.equals("Apex")) {
            Intent intent = new Intent(context, ApexTV_Models.class);
            context.startActivity(intent);
        }
        if (brand.equals("ASUS")) {
            Intent intent = new Intent(context, ASUS.class);
            context.startActivity(intent);
        }
        if (brand.equals("Atec")) {
            Intent intent = new Intent(context, AtecTV.class);
            context.startActivity(intent);
        }
        // The slash is part of the label and must appear verbatim in the input; equals treats it
        // like any other character.
        if (brand.equals("Atlanta DTH/STB")) {
            Intent intent = new Intent(context, AtlantaDTH_Models.class);
            context.startActivity(intent);
        }
        if (brand.equals("AudioVox")) {
            Intent intent = new Intent(context, AudiovoxTV_Models.class);
            context.startActivity(intent);
        }
        if (brand.equals("AudioSonic")) {
            Intent intent = new Intent(context, AudioSonic.class);
            context.startActivity(intent);
        }
        if (brand.equals("Aiwa")) {
            Intent intent = new Intent(context, AiwaTV_Models.class);
            context.startActivity(intent);
        }
        if (brand.equals("Arcelik")) {
            Intent intent = new Intent(context, Arcelik.class);
            context.startActivity(intent);
        }

        // Group boundaries imply no precedence: a label in an earlier group never hides one in a
        // later group, because each comparison is against a full, distinct string.
        if (brand.equals("Bahun")) {
            Intent intent = new Intent(context, Bahun_Models.class);
            context.startActivity(intent);
        }
        if (brand.equals("BBK")) {
            Intent intent = new Intent(context, BBK.class);
            context.startActivity(intent);
        }
        if (brand.equals("Beko")) {
            Intent intent = new Intent(context, BekoTV.class);
            context.startActivity(intent);
        }
        if (brand.equals("BGH")) {
            Intent intent = new Intent(context, BGH.class);
            context.startActivity(intent);
        }
        if (brand.equals("Bush")) {
            Intent intent = new Intent(context, BushTV.class);
            context.startActivity(intent);
        }
        if (brand.equals("Blaupunkt")) {
            Intent intent = new Intent(context, BlaupunktTV.class);
            context.startActivity(intent);
        }
        if (brand.equals("Broksonic")) {
            Intent intent = new Intent(context, BroksonicTV.class);
            context.startActivity(intent);
        }

        if (brand.equals("CCE")) {
            Intent intent = new Intent(context, CCE_Models.class);
            context.startActivity(intent);
        }
        if (brand.equals("Celcus")) {
            Intent intent = new Intent(context, CelcusTV.class);
            context.startActivity(intent);
        }
        if (brand.equals("Celera")) {
            Intent intent = new Intent(context, CeleraTV.class);
            context.startActivity(intent);
        }
        // Two labels with the same first word go to different classes, so the suffix alone decides
        // which screen opens.
        if (brand.equals("Challenger STB")) {
            Intent intent = new Intent(context, ChallengerSTB.class);
            context.startActivity(intent);
        }
        if (brand.equals("Challenger TV")) {
            Intent intent = new Intent(context, ChallengerTV.class);
            context.startActivity(intent);
        }
        if (brand.equals("Changhong")) {
            Intent intent = new Intent(context, ChanghongTV_Models.class);
            context.startActivity(intent);
        }
        if (brand.equals("Coby")) {
            Intent intent = new Intent(context, CobyTV_Models.class);
            context.startActivity(intent);
        }
        if (brand.equals("Colby")) {
            Intent intent = new Intent(context, ColbyTV.class);
            context.startActivity(intent);
        }
        if (brand.equals("Comcast STB")) {
            Intent intent = new Intent(context, Comcast_STB.class);
            context.startActivity(intent);
        }
        if (brand.equals("Condor")) {
            Intent intent = new Intent(context, CondorTV.class);
            context.startActivity(intent);
        }
        if (brand.equals("Continental")) {
            Intent intent = new Intent(context, Continental.class);
            context.startActivity(intent);
        }

        if (brand.equals("Daewoo")) {
            Intent intent = new Intent(context, DaewooTV_Models.class);
            context.startActivity(intent);
        }
        if (brand.equals("Dell")) {
            Intent intent = new Intent(context, Dell.class);
            context.startActivity(intent);
        }
        if (brand.equals("Denon")) {
            Intent intent = new Intent(context, DenonTV.class);
            context.startActivity(intent);
        }
        // The space inside this label is required; the same letters without the space match
        // nothing.
        if (brand.equals("Dick Smith")) {
            Intent intent = new Intent(context, DickSmith_Models.class);
            context.startActivity(intent);
        }
        if (brand.equals("Durabrand")) {
            Intent intent = new Intent(context, DurabrandTV_Models.class);
            context.startActivity(intent);
        }
        if (brand.equals("Dynex")) {
            Intent intent = new Intent(context, DynexTV_Models.class);
            context.startActivity(intent);
        }

        if (brand.equals("Ecco")) {
            Intent intent = new Intent(context, Ecco.class);
            context.startActivity(intent);
        }
        // The label carries a suffix that the target class name lacks. Matching goes only by the
        // label string, never by the class name.
        if (brand.equals("EchoStar STB")) {
            Intent intent = new Intent(context, EchoStar.class);
            context.startActivity(intent);
        }
        if (brand.equals("Elekta")) {
            Intent intent = new Intent(context, Elekta.class);
            context.startActivity(intent);
        }
        if (brand.equals("Element")) {
            Intent intent = new Intent(context, ElementTV_Models.class);
            context.startActivity(intent);
        }
        if (brand.equals("Emerson")) {
            Intent intent = new Intent(context, EmersonTV_Models.class);
            context.startActivity(intent);
        }

        // A group can hold a single entry; adding another label with the same first letter only
        // needs a new block with a distinct string.
        if (brand.equals("Funai")) {
            Intent intent = new Intent(context, FunaiTV_Models.class);
            context.startActivity(intent);
        }

        if (brand.equals("Grundig")) {
            Intent intent = new Intent(context, GrundigTV_Models.class);
            context.startActivity(intent);
        }
        if (brand.equals("GoldStar")) {
            Intent intent = new Intent(context, GoldStarTV_Models.class);
            context.startActivity(intent);
        }
        if (brand.equals("GoldMaster STB")) {
            Intent intent = new Intent(context, GoldMasterSTB_Models.class);
            context.startActivity(intent);
        }

        if (brand.equals("Haier")) {
            Intent intent = new Intent(context, HaierTV_Models.class);
            context.startActivity(intent);
        }
        if (brand.equals("Hisense")) {
            Intent intent = new Intent(context, Hisense.class);
            context.startActivity(intent);
        }
        if (brand.equals("Hitachi")) {
            Intent intent = new Intent(context, HitachiTV_Models.class);
            context.startActivity(intent);
        }
        if (brand.equals("Horizon STB")) {
            Intent intent = new Intent(context, Horizon_STB.class);
            context.startActivity(intent);
        }
        if (brand.equals("Humax")) {
            Intent intent = new Intent(context, Humax.class);
            context.startActivity(intent);
        }
        if (brand.equals("Hyundai")) {
            Intent intent = new Intent(context, HyundaiTV_Models.class);
            context.startActivity(intent);
        }
        // The label's letter case differs from the target class name's case. That is fine, since
        // only the label is compared.
        if (brand.equals("Ilo")) {
            Intent intent = new Intent(context, ILO_TV.class);
            context.startActivity(intent);
        }
        if (brand.equals("ISymphony")) {
            Intent intent = new Intent(context, ISymphony.class);
            context.startActivity(intent);
        }


        // The blocks from here on are not in strict alphabetical order. This never matters,
        // because no block returns early and every label is unique.
        if (brand.equals("Konka")) {
            Intent intent = new Intent(context, KonkaTV.class);
            context.startActivity(intent);
        }
        if (brand.equals("Kendo")) {
            Intent intent = new Intent(context, Kendo.class);
            context.startActivity(intent);
        }
        if (brand.equals("Kolin")) {
            Intent intent = new Intent(context, KolinTV.class);
            context.startActivity(intent);
        }
        // Although it is placed among entries with another first letter, this check behaves like
        // every other one; its position never changes the outcome.
        if (brand.equals("Insignia")) {
            Intent intent = new Intent(context, InsigniaTV_Models.class);
            context.startActivity(intent);
        }
        // The target class name has extra text after the brand part, while the caller's label is
        // only the short form written here.
        if (brand.equals("Kogan")) {
            Intent intent = new Intent(context, KoganTV_42HVAA.class);
            context.startActivity(intent);
        }

        // This entry also sits outside its letter group. It is still reached on every call,
        // because no earlier block returns.
        if (brand.equals("Fujitsu")) {
            Intent intent = new Intent(context, FujitsuTV.class);
            context.startActivity(intent);
        }

        if (brand.equals("Prima")) {
            Intent intent = new Intent(context, Prima_Models.class);
            context.startActivity(intent);
        }
        if (brand.equals("Promac")) {
            Intent intent = new Intent(context, Promac.class);
            context.startActivity(intent);
        }
        if (brand.equals("Proscan")) {
            Intent intent = new Intent(context, ProscanTV.class);
            context.startActivity(intent);
        }
        if (brand.equals("Pioneer")) {
            Intent intent = new Intent(context, PioneerTV_Models.class);
            context.startActivity(intent);
        }
        if (brand.equals("Polaroid")) {
            Intent intent = new Intent(context, PolaroidTV_Models.class);
            context.startActivity(intent);
        }
        if (brand.equals("Polytron")) {
            Intent intent = new Intent(context, Polytron.class);
            context.startActivity(intent);
        }

        if (brand.equals("Scott")) {
            Intent intent = new Intent(context, ScottTV.class);
            context.startActivity(intent);
        }
        // The label is all upper case, so matching input must be all upper case too.
        if (brand.equals("SEG")) {
            Intent intent = new Intent(context, SEG_Models.class);
            context.startActivity(intent);
        }
        if (brand.equals("Skyworth")) {
            Intent intent = new Intent(context, SkyworthTV_Models.class);
            context.startActivity(intent);
        }
        if (brand.equals("Soniq")) {
            Intent intent = new Intent(context, SoniqTV_Models.class);
            context.startActivity(intent);
        }

        if (brand.equals("UMC")) {
            Intent intent = new Intent(context, UMC.class);
            context.startActivity(intent);
        }

        if (brand.equals("Venturer")) {
            Intent intent = new Intent(context, VenturerTV.class);
            context.startActivity(intent);
        }
        if (brand.equals("Veon")) {
            Intent intent = new Intent(context, VeonTV.class);
            context.startActivity(intent);
        }
        if (brand.equals("Vestel")) {
            Intent intent = new Intent(context, VestelTV.class);
            context.startActivity(intent);
        }
        // These two labels share a prefix. equals compares whole strings, so the shorter label
        // never matches the longer input, or the reverse.
        if (brand.equals("Videocon")) {
            Intent intent = new Intent(context, VideoCon.class);
            context.startActivity(intent);
        }
        if (brand.equals("Videocon STB")) {
            Intent intent = new Intent(context, VideoConSTB_Models.class);
            context.startActivity(intent);
        }
        if (brand.equals("Viore")) {
            Intent intent = new Intent(context, VioreTV_Models.class);
            context.startActivity(intent);
        }
        if (brand.equals("Vivax")) {
            Intent intent = new Intent(context, VivaxTV.class);
            context.startActivity(intent);
        }
        // A short all-upper label; lower-case input with the same letters falls through.
        if (brand.equals("VU")) {
            Intent intent = new Intent(context, VU.class);
            context.startActivity(intent);
        }
        // The class name has an inner capital that the label lacks. Only the label is compared, so
        // callers use the spelling shown here.
        if (brand.equals("Westinghouse")) {
            Intent intent = new Intent(context, WestingHouseTV_Models.class);
            context.startActivity(intent);
        }
        if (brand.equals("Wansa")) {
            Intent intent = new Intent(context, Wansa.class);
            context.startActivity(intent);
        }

        if (brand.equals("Wharfedale")) {
            Intent intent = new Intent(context, WharfedaleTV_Models.class);
            context.startActivity(intent);
        }

        // This is the last check. If no block matched, the method returns with no screen started
        // and no signal to the caller, so a caller that needs feedback must validate the label
        // itself.
        if (brand.equals("Zenith")) {
            Intent intent = new Intent(context, ZenithTV_Models.class);
            context.startActivity(intent);
        }
    }

    /**
     * Starts the remote screen for a named model. Unlike launchBrand, every non-null input starts
     * exactly one activity, because unknown labels fall to the default case. The String switch
     * compares by hashCode and then equals, so matching is exact and case-sensitive. A null model
     * throws NullPointerException before any Intent is built. Many labels share a target:
     * RemoteActivity_Android serves most labels ending in " - Android", MainActivity_Roku serves
     * five labels, and WifiTv takes the rest.
     */
    public void launchModel(String model) {
        // Declared without a value. Java's definite-assignment check passes only because every
        // case, default included, assigns it before break, so a new case that forgets to assign
        // will not compile.
        Intent intent;
        // Case labels must be distinct compile-time constants, so a duplicate model label is a
        // compile error, not a second launch.
        switch (model) {

            // This is the only label ending in " - Android" that goes to its own activity instead
            // of RemoteActivity_Android. Moving it into the shared group would change which screen
            // opens.
            case "SONY Bravia TV - Android":
                intent = new Intent(context, RemoteActivity_Sony.class);
                break;
            // This case and the later ChromeCast case both choose WifiTv, the same class as
            // default, so removing either would not change behaviour today. Because their target
            // is written out, changing the default later would not move these two labels.
            case "LG Smart TV":
                intent = new Intent(context, WifiTv.class);
                break;
            // The same first words appear here and in the next case, and only the suffix picks the
            // activity. The label must therefore keep its suffix.
            case "TCL TV - Android":
                intent = new Intent(context, RemoteActivity_Android.class);
                break;
            // The four labels ending in " - Roku" and the player label below all go to
            // MainActivity_Roku. Like the Android group, they share one screen and differ only in
            // the label.
            case "TCL TV - Roku":
                intent = new Intent(context, MainActivity_Roku.class);
                break;
            case "SHARP Aquos - Android":
                intent = new Intent(context, RemoteActivity_Android.class);
                break;
            case "SHARP Aquos - Roku":
                intent = new Intent(context, MainActivity_Roku.class);
                break;
            case "Hisense TV - Roku":
                intent = new Intent(context, MainActivity_Roku.class);
                break;
            case "Insignia TV - Roku":
                intent = new Intent(context, MainActivity_Roku.class);
                break;
            // The plus signs and spaces are literal characters of this label, and the whole string
            // must match.
            case "Roku Express + Roku Media Player":
                intent = new Intent(context, MainActivity_Roku.class);
                break;
            case "PHILIPS TV - Android":
                intent = new Intent(context, RemoteActivity_Android.class);
                break;
            case "Arcelik TV - Android":
                intent = new Intent(context, RemoteActivity_Android.class);
                break;
            case "Vestel TV - Android":
                intent = new Intent(context, RemoteActivity_Android.class);
                break;
            case "KAON 4K - Android":
                intent = new Intent(context, RemoteActivity_Android.class);
                break;
            case "Razor Forge TV - Android":
                intent = new Intent(context, RemoteActivity_Android.class);
                break;
            case "LeEco - Android":
                intent = new Intent(context, RemoteActivity_Android.class);
                break;
            case "Google Nexus - Android":
                intent = new Intent(context, RemoteActivity_Android.class);
                break;
            case "Xiomi Mi Box - Android":
                intent = new Intent(context, RemoteActivity_Android.class);
                break;
            case "LMT TV iek\u0101rta - Android":
                intent = new Intent(context, RemoteActivity_Android.class);
                break;
            case "Nvidia Shield - Android":
                intent = new Intent(context, RemoteActivity_Android.class);
                break;
            case "FreeBox Mini 4K - Android":
                intent = new Intent(context, RemoteActivity_Android.class);
                break;
            case "Tsuyata Stick - Android":
                intent = new Intent(context, RemoteActivity_Android.class);
                break;
            case "LEONET LifeStick - Android":
                intent = new Intent(context, RemoteActivity_Android.class);
                break;
            // Same target as default; the note on the earlier WifiTv case applies here.
            case "ChromeCast":
                intent = new Intent(context, WifiTv.class);
                break;
            // Any label not listed, including misspellings and case variants of listed ones, ends
            // here and opens WifiTv without any error. For example, a lower-case variant of a " -
            // Roku" label opens WifiTv instead of MainActivity_Roku.
            default:
                intent = new Intent(context, WifiTv.class);
                break;
        }
        // A single startActivity call serves every branch and is reached for every non-null model.
        // The Intent carries no extras or flags, so the target screen starts without knowing which
        // label chose it.
        context.startActivity(intent);
    }

}
