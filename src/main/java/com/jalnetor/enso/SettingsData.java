package com.jalnetor.enso;

/**
 * The settings part of the save (key "settingsinfo_1"). Json rebuilds it from its class name, so
 * it keeps a public no-arg constructor and public fields. SaveHelper.setSetting shows what each
 * letter holds; the field names are also the keys in the save file.
 */
public class SettingsData {
	
	public String a = ""; // last username
	public long b; // cloud save timestamp
	public int c; // APPSTARTCOUNT
	public int d; // SURVIVEPLAYCOUNT
	public int e; // REVERSEPLAYCOUNT
	public int f; // ROUNDPLAYCOUNT
	public int g = -1; // full-version state: -1 not purchased, 0 ok, >0 counts down
	public int h; // rate-me state
	public int i; // app count when the rate message was shown
	public int j; // play count when the rate message was shown
	public boolean k; // TUTORIALSHOW
	// l to t are only copied between saves
	public int l;
	public int m;
	public int n;
	public int o;
	public int p;
	public int q;
	public int r;
	public int s;
	public int t;
	// NO/LOW/HIGH antialiasing
	public boolean u;
	public boolean v;
	public boolean w;
	// THEME1..4
	public boolean x = true;
	public boolean y;
	public boolean z;
	public boolean A;
	public float B = 20f; // DRAGSENSITIVITY (5-100)
	public float C = 80f; // MUSICVOLUME (0-100)
	public float D = 80f; // EFFECTVOLUME (0-100)
	// TRACK1..3
	public boolean E = true;
	public boolean F = true;
	public boolean G = true;
	public boolean H; // MUTE
	public boolean I = true; // VIBRATEON
	public boolean J; // SHOWTOUCHON
	// CONTROLSCHEME1..3
	public boolean K = true;
	public boolean L;
	public boolean M;
	public boolean N; // BLOOMON
	public boolean O = true; // FPSHIGH
	// LOCKED1 SPEED, MULTIPLIER, CLONE, EXPLODE, ZENMODE (true = locked)
	public boolean P = true;
	public boolean Q = true;
	public boolean R = true;
	public boolean S = true;
	public boolean T = true;
	// UNLOCK1 ...ENABLED
	public boolean U = true;
	public boolean V = true;
	public boolean W = true;
	public boolean X = true;
	public boolean Y = true;
	// LOCKED2 SPEED, MULTIPLIER, COLUMN, EXPLODE, ZENMODE
	public boolean Z = true;
	public boolean aa = true;
	public boolean ab = true;
	public boolean ac = true;
	public boolean ad = true;
	// UNLOCK2 ...ENABLED
	public boolean ae = true;
	public boolean af = true;
	public boolean ag = true;
	public boolean ah = true;
	public boolean ai = true;
	// LOCKED3 SPEED, MULTIPLIER, WHITEOUT, EXPLODE, ZENMODE
	public boolean aj = true;
	public boolean ak = true;
	public boolean al = true;
	public boolean am = true;
	public boolean an = true;
	// UNLOCK3 ...ENABLED
	public boolean ao = true;
	public boolean ap = true;
	public boolean aq = true;
	public boolean ar = true;
	public boolean as = true;
	// LOCKED NEXTBLOCK, LIGHTTHEME, DARKTHEME, REVERSEGAME, ANTIGAME
	public boolean at = true;
	public boolean au = true;
	public boolean av = true;
	public boolean aw = true;
	public boolean ax = true;
	// UNLOCK NEXTBLOCK, LIGHTTHEME, DARKTHEME, REVERSEGAME, ANTIGAME ENABLED
	public boolean ay = true;
	public boolean az = true;
	public boolean aA = true;
	public boolean aB = true;
	public boolean aC = true;
	// SURVIVE SPEED, MULTIPLIER, CLONE, EXPLODE, TUTORIAL, ZENMODE
	public boolean aD;
	public boolean aE;
	public boolean aF;
	public boolean aG;
	public boolean aH;
	public boolean aI;
	// REVERSE SPEED, MULTIPLIER, COLUMN, EXPLODE, TUTORIAL, ZENMODE
	public boolean aJ;
	public boolean aK;
	public boolean aL;
	public boolean aM;
	public boolean aN;
	public boolean aO;
	// ROUND SPEED, MULTIPLIER, WHITEOUT, EXPLODE, TUTORIAL, ZENMODE
	public boolean aP;
	public boolean aQ;
	public boolean aR;
	public boolean aS;
	public boolean aT;
	public boolean aU;
	// survival achievements, then the same posted (GPGS_)
	public boolean aV;
	public boolean aW;
	public boolean aX;
	public boolean aY;
	public boolean aZ;
	public boolean ba;
	public boolean bb;
	public boolean bc;
	public boolean bd;
	public boolean be;
	public boolean bf;
	public boolean bg;
	public boolean bh;
	public boolean bi;
	public boolean bj;
	public boolean bk;
	public boolean bl;
	public boolean bm;
	// reverse achievements, then GPGS_
	public boolean bn;
	public boolean bo;
	public boolean bp;
	public boolean bq;
	public boolean br;
	public boolean bs;
	public boolean bt;
	public boolean bu;
	public boolean bv;
	public boolean bw;
	public boolean bx;
	public boolean by;
	public boolean bz;
	public boolean bA;
	public boolean bB;
	public boolean bC;
	public boolean bD;
	public boolean bE;
	// round achievements, then GPGS_
	public boolean bF;
	public boolean bG;
	public boolean bH;
	public boolean bI;
	public boolean bJ;
	public boolean bK;
	public boolean bL;
	public boolean bM;
	public boolean bN;
	public boolean bO;
	public boolean bP;
	public boolean bQ;
	public boolean bR;
	public boolean bS;
	public boolean bT;
	public boolean bU;
	public boolean bV;
	public boolean bW;
	// ALLMODEZEN BEGINNER, INTERMEDIATE, ADVANCE, then GPGS_
	public boolean bX;
	public boolean bY;
	public boolean bZ;
	public boolean ca;
	public boolean cb;
	public boolean cc;
	
	public SettingsData() {
	}
}
