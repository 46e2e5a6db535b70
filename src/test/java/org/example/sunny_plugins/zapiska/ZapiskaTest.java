/*
 * Runs the plug-in named in plugin.yml inside StandInServer and checks its chat replies and the
 * lore it leaves on held items. Every test goes through play, which captures standard output and
 * starts a new server on the test's temporary folder, so a second play within one test starts from
 * what the first left there; lore reads from the last server started.
 */
package org.example.sunny_plugins.zapiska;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Scanner;

import org.bukkit.standin.StandInServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ZapiskaTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private StandInServer server;

    // One start: A and B join, A holds paper, then the lines; returns what was said.
    private String play(String lines) throws Exception {
        ByteArrayOutputStream said = new ByteArrayOutputStream();
        // StandInServer prints messages and opened books to standard output, so this buffer holds
        // every reply in order.
        System.setOut(new PrintStream(said));
        server = new StandInServer(folder.getRoot());
        server.play(new Scanner("join A\njoin B\nhold A PAPER\n" + lines));
        return said.toString();
    }

    private String lore(String name) {
        return server.getPlayer(name).getInventory().getItemInMainHand().getItemMeta().getLore().get(0);
    }

    @Test
    public void noteWritesOnHeldPaper() throws Exception {
        assertTrue(play("B /note x\nA /zapis\nA /note x y").matches(".*must hold.*\n.*/zapis\n.*created!\n"));
        // §9 is the stub's BLUE code, and the note's words come back joined by one space.
        assertEquals("§9x y", lore("A"));
    }

    @Test
    public void loadGivesSavedNote() throws Exception {
        assertTrue(play("A /note x\nA /read\nA /load 1 B\nA /load 1 C\nA /load x B\nA /load 1")
                .matches("(.*\n){2}.*B!\n.*found.\n.*format.\n.*/load\n"));
        assertEquals("§9x", lore("B"));
    }

    @Test
    public void readNumbersNotesAndRemoveDropsThem() throws Exception {
        assertTrue(play("A /read\nA /note x\nA /read\nA /note y\nA /read\nA /zapisRemove 1\nA /zapisRemove 2\nA /load 1 B\n"
                + "A /zapisRemoveAll\nA /load 1 B")
                .matches(".*not contain.*\n.*\n.*1\n.*\n.*2\n.*1 removed!\n.*index.\n.*B!\n.*All.*\n.*found.\n"));
        assertEquals("§9y", lore("B"));
    }

    @Test
    public void clickOpensNoteAsBook() throws Exception {
        // The first click, with no note yet, must print nothing; .0 matches the stub's BLACK code
        // §0 before the page text.
        assertTrue(play("click A\nA /note x\nclick A").matches(".*created!\n\\[book for A] .0x\n"));
    }

    @Test
    public void zapisNotesLastToNextStart() throws Exception {
        play("A /zapis x\nA /read");
        play("A /load 1 B");
        assertEquals("§fx", lore("B"));
    }
}
