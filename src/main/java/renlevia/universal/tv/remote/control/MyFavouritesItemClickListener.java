/*
 * Routes a tap on a row of the favourites list to the screen paired with the label stored at that
 * row. The listener keeps the _MyFavourites activity it was built with. On each click it reads
 * that activity's favourites entry at the tapped position and compares it with a fixed set of
 * string labels. It starts the activity class paired with the matching label through the host,
 * then calls the host's clickHandler.onItemClicked(). The favourites entries and the clickHandler
 * belong to the host; the listener's only state is the host reference.
 */
package renlevia.universal.tv.remote.control;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Package-private, so only code in this package can construct it. Once set as an AdapterView's
 * OnItemClickListener, the view calls onItemClick on the main thread with the tapped row's
 * position.
 */
class MyFavouritesItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Final, so it is fixed at construction. Every click reads its favourites, uses it to start
     * activities and calls its clickHandler, so it must be the activity whose list the clicks come
     * from. While the listener is referenced, this field keeps that activity reachable.
     */
    final _MyFavourites favouritesActivity;

    /**
     * Stores the host without checking it. A null argument is accepted here and fails only on the
     * first click, when reading favourites through it throws NullPointerException.
     */
    MyFavouritesItemClickListener(_MyFavourites myFavourites) {
        this.favouritesActivity = myFavourites;
    }

    /**
     * Gets its result by testing the tapped entry against each label in turn with equals. The
     * tests are separate if statements, not an else-if chain, so every test runs on every click,
     * even after one has matched. The labels are all distinct, so at most one test can succeed and
     * at most one activity is started per tap. parent, view and id are not read; only position
     * decides the outcome.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reassigned in each branch that matches and read only inside that branch, so no Intent
        // carries over from one test to the next.
        Intent con;
        // position indexes favourites directly, so favourites must hold one entry per adapter row,
        // in the same order as the rows shown. For example, with three rows shown, tapping the
        // second gives position 1 and favourites.get(1) is tested. The lookup is repeated in every
        // test rather than done once. A null entry makes this first equals call throw
        // NullPointerException before any activity starts. equals is case-sensitive and compares
        // whole strings, so an entry must match a literal exactly, capitals and spaces included.
        if (this.favouritesActivity.favourites.get(position).equals("SAMSUNG")) {
            // The application context only names the package for the target component. The launch
            // itself goes through the activity on the next line, so no new-task flag is needed, as
            // it would be when starting from a non-activity context.
            con = new Intent(this.favouritesActivity.getApplicationContext(), SamsungTV.class);
            // startActivity returns at once and the target is launched afterwards. The remaining
            // tests and the final onItemClicked call therefore run before the new screen appears.
            // An explicit Intent for a class that is not declared as an activity in the manifest
            // throws ActivityNotFoundException here, and the rest of the method is then skipped.
            this.favouritesActivity.startActivity(con);
        }
        // Worked example: an entry equal to this label fails the test above and matches here, so
        // this class is started. Every later test still runs and fails, and the handler call at
        // the end still runs.
        if (this.favouritesActivity.favourites.get(position).equals("SONY")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), SonyTV_Models.class);
            this.favouritesActivity.startActivity(con);
        }
        // Some labels are all capitals and others mixed case. An entry must be stored with exactly
        // the capitals of its literal, or it matches nothing.
        if (this.favouritesActivity.favourites.get(position).equals("SHARP")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), SHARP_TV.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Shivaki")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), Shivaki.class);
            this.favouritesActivity.startActivity(con);
        }
        // To add a destination, add a test of the same shape with a label that no other test uses.
        // The target class must also be a declared activity, or the launch fails as described
        // above.
        if (this.favouritesActivity.favourites.get(position).equals("Seiki")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), SeikiTV.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Supra")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), SupraTV_Models.class);
            this.favouritesActivity.startActivity(con);
        }
        // Because equals matches whole strings, the tests in this run that share a first letter
        // cannot match each other's entries, whatever order they appear in.
        if (this.favouritesActivity.favourites.get(position).equals("Sylvania")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), SylvaniaTV_Models.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Sanyo")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), Sanyo.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Sansui")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), Sansui.class);
            this.favouritesActivity.startActivity(con);
        }
        // This label and the next share a prefix, but neither test matches the other's entry,
        // since equals compares complete strings and not prefixes.
        if (this.favouritesActivity.favourites.get(position).equals("Loewe")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), LoeweTV_Models.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Logik")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), LogikTV_Models.class);
            this.favouritesActivity.startActivity(con);
        }
        // A two-letter label is compared in full like every other label. An entry that only starts
        // with these letters does not match.
        if (this.favouritesActivity.favourites.get(position).equals("LG")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), LG_TV.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("NEC")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), NECTV_Models.class);
            this.favouritesActivity.startActivity(con);
        }
        // Labels that end in " STB" are separate strings, space included. An entry written without
        // that space, or without the suffix, does not reach this branch.
        if (this.favouritesActivity.favourites.get(position).equals("NFusion STB")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), NFusionSTB.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Next STB")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), NextSTB_Models.class);
            this.favouritesActivity.startActivity(con);
        }
        // Every test reads the same position from favourites again. If favourites changed between
        // clicks, each click still uses its contents at the moment of the tap.
        if (this.favouritesActivity.favourites.get(position).equals("Nexus")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), NexusTV_Models.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Nikai")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), Nikai.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Niko")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), NikoTV_Models.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Noblex")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), Noblex.class);
            this.favouritesActivity.startActivity(con);
        }
        // The tests are not in alphabetical order. Order does not change which class starts,
        // because the labels are distinct and every test runs anyway. To find a branch, search for
        // the label string rather than scanning by letter.
        if (this.favouritesActivity.favourites.get(position).equals("Orion")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), OrionTV_Models.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Onida")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), Onida.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("OKI")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), OKI.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Olevia")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), OleviaTV_Models.class);
            this.favouritesActivity.startActivity(con);
        }
        // The space inside this label is part of the comparison. An entry with two spaces, or a
        // trailing space, matches no test.
        if (this.favouritesActivity.favourites.get(position).equals("Orange STB")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), Orange_STB.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Panasonic")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), Panasonic_TV.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Palsonic")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), PalsonicTV_Models.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Philco")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), PhilcoTV_Models.class);
            this.favouritesActivity.startActivity(con);
        }
        // Each comparison is a short string equals. A click costs one lookup and one comparison
        // per test, whether the match comes early, late or not at all.
        if (this.favouritesActivity.favourites.get(position).equals("Prima")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), Prima_Models.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Promac")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), Promac.class);
            this.favouritesActivity.startActivity(con);
        }
        // This all-capitals label and the mixed-case labels just above it are different strings.
        // An entry matches only the one spelled identically.
        if (this.favouritesActivity.favourites.get(position).equals("PHILIPS")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), PHILIPS_TV.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("RCA")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), RCATV_Models.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Reliance STB")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), Reliance_STB.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Rubin")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), Rubin.class);
            this.favouritesActivity.startActivity(con);
        }
        // If two tests ever used the same literal, one tap would start both classes in source
        // order, and the later one would end up on top.
        if (this.favouritesActivity.favourites.get(position).equals("TCL")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), TCL.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Teac")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), TeacTV.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("TelStar STB")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), TelStarSTB.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Telefunken")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), Telefunken.class);
            this.favouritesActivity.startActivity(con);
        }
        // The class opened here carries a model-year suffix that the label lacks. Search by the
        // label string when tracing where this entry leads.
        if (this.favouritesActivity.favourites.get(position).equals("Toshiba")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), Toshiba2011_12.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("TataSKY STB")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), TataSKY_STB.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Thomson")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), Thomson_Models.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Technika")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), TechnikaTV_Models.class);
            this.favouritesActivity.startActivity(con);
        }
        // Entries not spelled exactly as any literal here fall through every test. That click
        // starts nothing and only reaches the handler call at the end.
        if (this.favouritesActivity.favourites.get(position).equals("UMC")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), UMC.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Vizio")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), Vizio.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Veon")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), VeonTV.class);
            this.favouritesActivity.startActivity(con);
        }
        // This label and the bare label tested further down differ only by the " STB" suffix, and
        // they open different classes: VideoConSTB_Models here and VideoCon there.
        if (this.favouritesActivity.favourites.get(position).equals("Videocon STB")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), VideoConSTB_Models.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Vivax")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), VivaxTV.class);
            this.favouritesActivity.startActivity(con);
        }
        // A short all-capitals label. Only an entry with the same two capitals reaches this
        // branch.
        if (this.favouritesActivity.favourites.get(position).equals("VU")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), VU.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Magnavox")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), MagnavoxTV_Models.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Mitsubishi")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), MitsubishiTV_Models.class);
            this.favouritesActivity.startActivity(con);
        }
        // The target class name ends in lower-case "models", unlike the "_Models" spelling used by
        // most targets. Match the class name exactly when editing this line.
        if (this.favouritesActivity.favourites.get(position).equals("Mystery")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), MysteryTV_models.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Mitsai")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), MitsaiTV.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Micromax")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), MicromaxTV.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Mascom")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), MascomTV_Models.class);
            this.favouritesActivity.startActivity(con);
        }
        // This label and the next share their first word. Only the suffix after the space decides
        // which class opens, so both full labels must be stored exactly as written.
        if (this.favouritesActivity.favourites.get(position).equals("Medion TV")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), MedionTV_Models.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Medion STB")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), MedionSTB_Models.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("JVC")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), JVC_Models.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Jensen")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), JensenTV_Models.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Elekta")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), Elekta.class);
            this.favouritesActivity.startActivity(con);
        }
        // This label and the one above share a prefix. A whole-string comparison keeps them apart
        // no matter which test comes first.
        if (this.favouritesActivity.favourites.get(position).equals("Element")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), ElementTV_Models.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Insignia")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), InsigniaTV_Models.class);
            this.favouritesActivity.startActivity(con);
        }
        // The target here is a single-model class, KoganTV_42HVAA, not a model list. Tapping this
        // entry goes straight to that one screen.
        if (this.favouritesActivity.favourites.get(position).equals("Kogan")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), KoganTV_42HVAA.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Acer")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), Acer.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Admiral")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), Admiral.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Aiwa")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), AiwaTV_Models.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Akai")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), AkaiTV_Models.class);
            this.favouritesActivity.startActivity(con);
        }
        // The label is all capitals while the class, AocTV_Models, is mixed case. Only the label's
        // spelling matters for matching; the class name only has to compile.
        if (this.favouritesActivity.favourites.get(position).equals("AOC")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), AocTV_Models.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Apex")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), ApexTV_Models.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Alba")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), AlbaTV_Models.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("ASUS")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), ASUS.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Atec")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), AtecTV.class);
            this.favouritesActivity.startActivity(con);
        }
        // The label "Atlanta DTH/STB" opens AtlantaDTH_Models. The class name differs from the
        // label, so search for the label, not the class, when tracing where an entry leads.
        if (this.favouritesActivity.favourites.get(position).equals("Atlanta DTH/STB")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), AtlantaDTH_Models.class);
            this.favouritesActivity.startActivity(con);
        }
        // The label's capitals differ from the class name AudiovoxTV_Models. Search by the literal
        // when tracing the branch.
        if (this.favouritesActivity.favourites.get(position).equals("AudioVox")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), AudiovoxTV_Models.class);
            this.favouritesActivity.startActivity(con);
        }
        // This label and the previous one share a prefix. Each opens its own class only on an
        // exact, case-sensitive match.
        if (this.favouritesActivity.favourites.get(position).equals("AudioSonic")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), AudioSonic.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Broksonic")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), BroksonicTV.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Bush")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), BushTV.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Beko")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), BekoTV.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Blaupunkt")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), BlaupunktTV.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Bahun")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), Bahun_Models.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("BBK")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), BBK.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("BGH")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), BGH.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Coby")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), CobyTV_Models.class);
            this.favouritesActivity.startActivity(con);
        }
        // This short capital label is compared whole. An entry that contains these letters inside
        // a longer name does not match.
        if (this.favouritesActivity.favourites.get(position).equals("CCE")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), CCE_Models.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Celcus")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), CelcusTV.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Celera")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), CeleraTV.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Colby")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), ColbyTV.class);
            this.favouritesActivity.startActivity(con);
        }
        // This label and the next share a first word and differ only in the suffix, so each suffix
        // selects its own class.
        if (this.favouritesActivity.favourites.get(position).equals("Challenger TV")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), ChallengerTV.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Challenger STB")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), ChallengerSTB.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Changhong")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), ChanghongTV_Models.class);
            this.favouritesActivity.startActivity(con);
        }
        // The class name joins the label's parts with an underscore, Comcast_STB. Search by the
        // label string, since the spelling differs.
        if (this.favouritesActivity.favourites.get(position).equals("Comcast STB")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), Comcast_STB.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Condor")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), CondorTV.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Continental")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), Continental.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Daewoo")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), DaewooTV_Models.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Denon")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), DenonTV.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Dell")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), Dell.class);
            this.favouritesActivity.startActivity(con);
        }
        // The label contains a space that the class name DickSmith_Models drops. The entry must
        // keep the space to match.
        if (this.favouritesActivity.favourites.get(position).equals("Dick Smith")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), DickSmith_Models.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Durabrand")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), DurabrandTV_Models.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Dynex")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), DynexTV_Models.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Emerson")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), EmersonTV_Models.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Ecco")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), Ecco.class);
            this.favouritesActivity.startActivity(con);
        }
        // The class name EchoStar drops the " STB" suffix that the label carries. The entry must
        // still include the suffix to reach this branch.
        if (this.favouritesActivity.favourites.get(position).equals("EchoStar STB")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), EchoStar.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Fujitsu")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), FujitsuTV.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Funai")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), FunaiTV_Models.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("GoldStar")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), GoldStarTV_Models.class);
            this.favouritesActivity.startActivity(con);
        }
        // Like the other " STB" labels, this string must match in full, suffix included. The class
        // it opens carries the same words without the space.
        if (this.favouritesActivity.favourites.get(position).equals("GoldMaster STB")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), GoldMasterSTB_Models.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Grundig")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), GrundigTV_Models.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Haier")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), HaierTV_Models.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Hisense")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), Hisense.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Hitachi")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), HitachiTV_Models.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Hyundai")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), HyundaiTV_Models.class);
            this.favouritesActivity.startActivity(con);
        }
        // The class Horizon_STB joins the label's words with an underscore, while the entry itself
        // must contain the space.
        if (this.favouritesActivity.favourites.get(position).equals("Horizon STB")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), Horizon_STB.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Humax")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), Humax.class);
            this.favouritesActivity.startActivity(con);
        }
        // The label is mixed case while the class, ILO_TV, is all capitals. Only the label
        // spelling has to agree with the stored entry.
        if (this.favouritesActivity.favourites.get(position).equals("Ilo")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), ILO_TV.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("ISymphony")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), ISymphony.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Konka")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), KonkaTV.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Kendo")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), Kendo.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Kolin")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), KolinTV.class);
            this.favouritesActivity.startActivity(con);
        }
        // From here on the tests are not grouped by first letter. A new label can go anywhere in
        // the chain without changing the result.
        if (this.favouritesActivity.favourites.get(position).equals("Proscan")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), ProscanTV.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Pioneer")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), PioneerTV_Models.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Polaroid")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), PolaroidTV_Models.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Polytron")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), Polytron.class);
            this.favouritesActivity.startActivity(con);
        }
        // Each branch here has the same three steps: test the entry, build an Intent for one
        // class, and start it through the host.
        if (this.favouritesActivity.favourites.get(position).equals("Scott")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), ScottTV.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Skyworth")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), SkyworthTV_Models.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Soniq")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), SoniqTV_Models.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("SEG")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), SEG_Models.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Sinotec")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), Sinotec_Models.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Singer")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), Singer.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Symphonic")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), Symphonic.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Saba")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), SabaTV.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Venturer")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), VenturerTV.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Vestel")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), VestelTV.class);
            this.favouritesActivity.startActivity(con);
        }
        // This bare label opens VideoCon, while the " STB" label tested earlier opens
        // VideoConSTB_Models. Neither entry can reach the other's branch.
        if (this.favouritesActivity.favourites.get(position).equals("Videocon")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), VideoCon.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Viore")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), VioreTV_Models.class);
            this.favouritesActivity.startActivity(con);
        }
        // The class name WestingHouseTV_Models has a capital that the label does not. Matching
        // uses only the label string.
        if (this.favouritesActivity.favourites.get(position).equals("Westinghouse")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), WestingHouseTV_Models.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Wansa")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), Wansa.class);
            this.favouritesActivity.startActivity(con);
        }
        if (this.favouritesActivity.favourites.get(position).equals("Wharfedale")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), WharfedaleTV_Models.class);
            this.favouritesActivity.startActivity(con);
        }
        // This label opens IrRemoteActivity, a class whose name has nothing in common with the
        // label. Search for the label, not the class, when tracing this entry.
        if (this.favouritesActivity.favourites.get(position).equals("Zenith")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), IrRemoteActivity.class);
            this.favouritesActivity.startActivity(con);
        }
        // This entry starts _MyFavourites, the host's own type. Nothing here finishes the host, so
        // it stays underneath whatever screen the launch produces.
        if (this.favouritesActivity.favourites.get(position).equals("MyFavourites")) {
            con = new Intent(this.favouritesActivity.getApplicationContext(), _MyFavourites.class);
            this.favouritesActivity.startActivity(con);
        }
        // Runs after every click, whether one label matched or none did. An entry that matches no
        // label still reaches the handler with no activity started. It also runs before any
        // requested activity appears, because startActivity only queues the launch. A null
        // clickHandler throws NullPointerException here, after any launch has already been
        // requested.
        this.favouritesActivity.clickHandler.onItemClicked();
    }
}
