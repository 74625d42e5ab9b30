-- Bundled content database (assets/prayer_times.db), read by database/QuranDataAccess.java.
-- Plain SQLite; built with python3's sqlite3 executescript.
-- Every column below is read with getColumnIndexOrThrow, so each must exist even where unused.
-- The Quran tables are read without ORDER BY: rows are stored in Mushaf order, ids 1..n.

-- PrayerDatabaseHelper opens the file with version 1; a higher user_version would make
-- SQLiteOpenHelper downgrade and throw.
PRAGMA user_version = 1;

CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata (locale) VALUES ('en_US');

CREATE TABLE dua_category (
  duc_id INTEGER PRIMARY KEY,
  duc_order INTEGER,
  duc_title TEXT,
  duc_title_eng TEXT,
  duc_title_fr TEXT,
  duc_image TEXT
);

CREATE TABLE dua (
  du_id INTEGER PRIMARY KEY,
  du_category INTEGER,
  du_title TEXT,
  du_title_eng TEXT,
  du_title_fr TEXT,
  du_content TEXT,
  du_content_eng TEXT,
  du_content_fr TEXT,
  du_content_trans TEXT,
  du_note TEXT,
  du_note_eng TEXT,
  du_note_fr TEXT
);

CREATE TABLE name (
  na_id INTEGER PRIMARY KEY,
  na_name TEXT,
  na_name_eng TEXT,
  na_tname TEXT,
  na_name_fr TEXT,
  na_order INTEGER
);

CREATE TABLE quran_sura (
  su_id INTEGER PRIMARY KEY,
  su_title TEXT,
  su_title_trans TEXT,
  su_title_fr TEXT,
  su_title_eng TEXT,
  su_bismillah INTEGER,
  su_aya_count INTEGER,
  su_revelation_order INTEGER,
  su_first_aya_id INTEGER
);

CREATE TABLE quran_hizb (
  hi_id INTEGER PRIMARY KEY,
  hi_aya_count INTEGER,
  hi_sura_start INTEGER,
  hi_aya_start INTEGER
);

CREATE TABLE quran_juz (
  ju_id INTEGER PRIMARY KEY,
  ju_aya_count INTEGER,
  ju_sura_start INTEGER,
  ju_aya_start INTEGER
);

CREATE TABLE quran_page (
  pa_id INTEGER PRIMARY KEY,
  pa_aya_count INTEGER,
  pa_sura_start INTEGER,
  pa_aya_start INTEGER
);

CREATE TABLE quran_aya (
  ay_id INTEGER PRIMARY KEY,
  ay_sura INTEGER,
  ay_sura_position INTEGER,
  ay_hizb INTEGER,
  ay_hizb_position INTEGER,
  ay_juz INTEGER,
  ay_juz_position INTEGER,
  ay_page INTEGER,
  ay_page_position INTEGER,
  ay_roboa INTEGER,
  ay_aya TEXT NOT NULL,
  ay_aya_tafssir TEXT,
  ay_aya_trans TEXT,
  ay_aya_fr TEXT,
  ay_aya_eng TEXT
);

-- Dua categories; duc_image is a file under assets/images/.
INSERT INTO dua_category (duc_id, duc_order, duc_title, duc_title_eng, duc_title_fr, duc_image) VALUES
  (1, 1, 'أذكار الصباح', 'Morning remembrance', 'Invocations du matin', 'adhkar_morning.png'),
  (2, 2, 'أذكار المساء', 'Evening remembrance', 'Invocations du soir', 'adhkar_evening.png'),
  (3, 3, 'أذكار النوم', 'Before sleeping', 'Avant de dormir', 'adhkar_sleep.png');

INSERT INTO dua (du_id, du_category, du_title, du_title_eng, du_title_fr, du_content, du_content_eng, du_content_fr, du_content_trans, du_note, du_note_eng, du_note_fr) VALUES
  (1, 1, 'أصبحنا وأصبح الملك لله', 'We have entered the morning', 'Nous voici au matin',
   'أَصْبَحْنَا وَأَصْبَحَ الْمُلْكُ لِلَّهِ، وَالْحَمْدُ لِلَّهِ، لَا إِلَهَ إِلَّا اللَّهُ وَحْدَهُ لَا شَرِيكَ لَهُ، لَهُ الْمُلْكُ وَلَهُ الْحَمْدُ وَهُوَ عَلَى كُلِّ شَيْءٍ قَدِيرٌ',
   'We have entered the morning and the dominion belongs to Allah, and praise is for Allah. None has the right to be worshipped but Allah alone, without partner; His is the dominion and His is the praise, and He has power over all things.',
   'Nous voici au matin et la royauté appartient à Allah ; louange à Allah. Il n''y a de divinité qu''Allah, Seul, sans associé ; à Lui la royauté, à Lui la louange, et Il est capable de toute chose.',
   'Aṣbaḥnā wa aṣbaḥal-mulku lillāh, wal-ḥamdu lillāh, lā ilāha illallāhu waḥdahu lā sharīka lah, lahul-mulku wa lahul-ḥamdu wa huwa ʿalā kulli shay''in qadīr',
   'رواه مسلم', 'Reported by Muslim', 'Rapporté par Muslim'),
  (2, 1, 'اللهم بك أصبحنا', 'O Allah, by You we enter the morning', 'Ô Allah, par Toi nous voici au matin',
   'اللَّهُمَّ بِكَ أَصْبَحْنَا، وَبِكَ أَمْسَيْنَا، وَبِكَ نَحْيَا، وَبِكَ نَمُوتُ، وَإِلَيْكَ النُّشُورُ',
   'O Allah, by You we enter the morning and by You we enter the evening, by You we live and by You we die, and to You is the resurrection.',
   'Ô Allah, par Toi nous voici au matin et par Toi nous voici au soir, par Toi nous vivons et par Toi nous mourons, et vers Toi est la résurrection.',
   'Allāhumma bika aṣbaḥnā, wa bika amsaynā, wa bika naḥyā, wa bika namūtu, wa ilaykan-nushūr',
   'رواه الترمذي', 'Reported by at-Tirmidhi', 'Rapporté par At-Tirmidhi'),
  (3, 1, 'سبحان الله وبحمده', 'Glory be to Allah and praise Him', 'Gloire et louange à Allah',
   'سُبْحَانَ اللَّهِ وَبِحَمْدِهِ',
   'Glory be to Allah and praise be to Him.',
   'Gloire et louange à Allah.',
   'Subḥānallāhi wa biḥamdih',
   'مائة مرة - رواه مسلم', 'One hundred times - Reported by Muslim', 'Cent fois - Rapporté par Muslim'),
  (4, 2, 'أمسينا وأمسى الملك لله', 'We have entered the evening', 'Nous voici au soir',
   'أَمْسَيْنَا وَأَمْسَى الْمُلْكُ لِلَّهِ، وَالْحَمْدُ لِلَّهِ، لَا إِلَهَ إِلَّا اللَّهُ وَحْدَهُ لَا شَرِيكَ لَهُ، لَهُ الْمُلْكُ وَلَهُ الْحَمْدُ وَهُوَ عَلَى كُلِّ شَيْءٍ قَدِيرٌ',
   'We have entered the evening and the dominion belongs to Allah, and praise is for Allah. None has the right to be worshipped but Allah alone, without partner; His is the dominion and His is the praise, and He has power over all things.',
   'Nous voici au soir et la royauté appartient à Allah ; louange à Allah. Il n''y a de divinité qu''Allah, Seul, sans associé ; à Lui la royauté, à Lui la louange, et Il est capable de toute chose.',
   'Amsaynā wa amsal-mulku lillāh, wal-ḥamdu lillāh, lā ilāha illallāhu waḥdahu lā sharīka lah, lahul-mulku wa lahul-ḥamdu wa huwa ʿalā kulli shay''in qadīr',
   'رواه مسلم', 'Reported by Muslim', 'Rapporté par Muslim'),
  (5, 2, 'اللهم بك أمسينا', 'O Allah, by You we enter the evening', 'Ô Allah, par Toi nous voici au soir',
   'اللَّهُمَّ بِكَ أَمْسَيْنَا، وَبِكَ أَصْبَحْنَا، وَبِكَ نَحْيَا، وَبِكَ نَمُوتُ، وَإِلَيْكَ الْمَصِيرُ',
   'O Allah, by You we enter the evening and by You we enter the morning, by You we live and by You we die, and to You is the final return.',
   'Ô Allah, par Toi nous voici au soir et par Toi nous voici au matin, par Toi nous vivons et par Toi nous mourons, et vers Toi est le retour.',
   'Allāhumma bika amsaynā, wa bika aṣbaḥnā, wa bika naḥyā, wa bika namūtu, wa ilaykal-maṣīr',
   'رواه الترمذي', 'Reported by at-Tirmidhi', 'Rapporté par At-Tirmidhi'),
  (6, 3, 'باسمك اللهم أموت وأحيا', 'In Your name, O Allah, I die and I live', 'En Ton nom, ô Allah, je meurs et je vis',
   'بِاسْمِكَ اللَّهُمَّ أَمُوتُ وَأَحْيَا',
   'In Your name, O Allah, I die and I live.',
   'En Ton nom, ô Allah, je meurs et je vis.',
   'Bismika Allāhumma amūtu wa aḥyā',
   'رواه البخاري', 'Reported by al-Bukhari', 'Rapporté par Al-Bukhari');

INSERT INTO name (na_id, na_name, na_name_eng, na_tname, na_name_fr, na_order) VALUES
  (1, 'الرَّحْمَنُ', 'The Most Gracious', 'Ar-Raḥmān', 'Le Tout Miséricordieux', 1),
  (2, 'الرَّحِيمُ', 'The Most Merciful', 'Ar-Raḥīm', 'Le Très Miséricordieux', 2),
  (3, 'الْمَلِكُ', 'The King', 'Al-Malik', 'Le Souverain', 3),
  (4, 'الْقُدُّوسُ', 'The Most Holy', 'Al-Quddūs', 'Le Pur', 4),
  (5, 'السَّلَامُ', 'The Source of Peace', 'As-Salām', 'La Paix', 5);

-- Suras 1..2; su_bismillah = 1 adds the basmala before aya 1 (0 for Al-Fatiha, whose first aya
-- is the basmala). Counts are the full ones; only the first ayas are stored below for now.
INSERT INTO quran_sura (su_id, su_title, su_title_trans, su_title_fr, su_title_eng, su_bismillah, su_aya_count, su_revelation_order, su_first_aya_id) VALUES
  (1, 'الفاتحة', 'Al-Fatiha', 'L''Ouverture', 'The Opening', 0, 7, 5, 1),
  (2, 'البقرة', 'Al-Baqara', 'La Vache', 'The Cow', 1, 286, 87, 8);

-- Hizb 1 = 1:1-2:74, juz 1 = 1:1-2:141, page 1 = 1:1-1:7, page 2 = 2:1-2:5 (Madani Mushaf).
INSERT INTO quran_hizb (hi_id, hi_aya_count, hi_sura_start, hi_aya_start) VALUES
  (1, 81, 1, 1);

INSERT INTO quran_juz (ju_id, ju_aya_count, ju_sura_start, ju_aya_start) VALUES
  (1, 148, 1, 1);

INSERT INTO quran_page (pa_id, pa_aya_count, pa_sura_start, pa_aya_start) VALUES
  (1, 7, 1, 1),
  (2, 5, 2, 1);

-- Ayas in Mushaf order; each *_position is the 1-based rank inside its sura/hizb/juz/page.
INSERT INTO quran_aya (ay_id, ay_sura, ay_sura_position, ay_hizb, ay_hizb_position, ay_juz, ay_juz_position, ay_page, ay_page_position, ay_roboa, ay_aya, ay_aya_tafssir, ay_aya_trans, ay_aya_fr, ay_aya_eng) VALUES
  (1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
   'بِسْمِ اللَّهِ الرَّحْمَٰنِ الرَّحِيمِ',
   'أبتدئ قراءة القرآن باسم الله مستعينًا به، (اللَّهِ) علم على الرب تبارك وتعالى المعبود بحق دون سواه، (الرَّحْمَنِ) ذي الرحمة العامة التي وسعت جميع الخلق، (الرَّحِيمِ) بالمؤمنين.',
   'Bismillāhir-raḥmānir-raḥīm',
   'Au nom d''Allah, le Tout Miséricordieux, le Très Miséricordieux.',
   'In the name of Allah, the Beneficent, the Merciful.'),
  (2, 1, 2, 1, 2, 1, 2, 1, 2, 1,
   'الْحَمْدُ لِلَّهِ رَبِّ الْعَالَمِينَ',
   'الثناء على الله بصفاته التي كلها أوصاف كمال، وبنعمه الظاهرة والباطنة، وهو سبحانه رب العالمين المربي لجميع خلقه بنعمه.',
   'Al-ḥamdu lillāhi rabbil-ʿālamīn',
   'Louange à Allah, Seigneur des mondes.',
   'Praise be to Allah, Lord of the Worlds,'),
  (3, 1, 3, 1, 3, 1, 3, 1, 3, 1,
   'الرَّحْمَٰنِ الرَّحِيمِ',
   '(الرَّحْمَنِ) الذي وسعت رحمته جميع الخلق، (الرَّحِيمِ) بالمؤمنين.',
   'Ar-raḥmānir-raḥīm',
   'Le Tout Miséricordieux, le Très Miséricordieux,',
   'The Beneficent, the Merciful.'),
  (4, 1, 4, 1, 4, 1, 4, 1, 4, 1,
   'مَالِكِ يَوْمِ الدِّينِ',
   'وهو سبحانه وحده مالك يوم القيامة، وهو يوم الجزاء على الأعمال.',
   'Māliki yawmid-dīn',
   'Maître du Jour de la rétribution.',
   'Master of the Day of Judgment,'),
  (5, 1, 5, 1, 5, 1, 5, 1, 5, 1,
   'إِيَّاكَ نَعْبُدُ وَإِيَّاكَ نَسْتَعِينُ',
   'إنا نخصك وحدك بالعبادة، ونستعين بك وحدك في جميع أمورنا.',
   'Iyyāka naʿbudu wa iyyāka nastaʿīn',
   'C''est Toi que nous adorons, et c''est Toi dont nous implorons le secours.',
   'Thee (alone) we worship; Thee (alone) we ask for help.'),
  (6, 1, 6, 1, 6, 1, 6, 1, 6, 1,
   'اهْدِنَا الصِّرَاطَ الْمُسْتَقِيمَ',
   'دُلَّنا وأرشدنا ووفقنا إلى الطريق المستقيم، وثبتنا عليه.',
   'Ihdinaṣ-ṣirāṭal-mustaqīm',
   'Guide-nous dans le droit chemin,',
   'Show us the straight path,'),
  (7, 1, 7, 1, 7, 1, 7, 1, 7, 1,
   'صِرَاطَ الَّذِينَ أَنْعَمْتَ عَلَيْهِمْ غَيْرِ الْمَغْضُوبِ عَلَيْهِمْ وَلَا الضَّالِّينَ',
   'طريق الذين أنعمت عليهم من النبيين والصديقين والشهداء والصالحين، غير طريق المغضوب عليهم ولا طريق الضالين.',
   'Ṣirāṭal-ladhīna anʿamta ʿalayhim ghayril-maghḍūbi ʿalayhim wa laḍ-ḍāllīn',
   'le chemin de ceux que Tu as comblés de faveurs, non pas de ceux qui ont encouru Ta colère, ni des égarés.',
   'The path of those whom Thou hast favoured; not (the path) of those who earn Thine anger nor of those who go astray.'),
  (8, 2, 1, 1, 8, 1, 8, 2, 1, 1,
   'الم',
   'هذه الحروف المقطعة في أوائل بعض السور، وفيها إشارة إلى إعجاز القرآن.',
   'Alif Lām Mīm',
   'Alif, Lâm, Mîm.',
   'Alif. Lam. Mim.'),
  (9, 2, 2, 1, 9, 1, 9, 2, 2, 1,
   'ذَٰلِكَ الْكِتَابُ لَا رَيْبَ ۛ فِيهِ ۛ هُدًى لِلْمُتَّقِينَ',
   'ذلك القرآن هو الكتاب العظيم الذي لا شك أنه من عند الله، هدى للمتقين.',
   'Dhālikal-kitābu lā rayba fīh, hudal-lil-muttaqīn',
   'C''est le Livre au sujet duquel il n''y a aucun doute, un guide pour les pieux,',
   'This is the Scripture whereof there is no doubt, a guidance unto those who ward off (evil).'),
  (10, 2, 3, 1, 10, 1, 10, 2, 3, 1,
   'الَّذِينَ يُؤْمِنُونَ بِالْغَيْبِ وَيُقِيمُونَ الصَّلَاةَ وَمِمَّا رَزَقْنَاهُمْ يُنْفِقُونَ',
   'وهم الذين يصدِّقون بالغيب، ويحافظون على أداء الصلاة في مواقيتها، ومما أعطيناهم ينفقون.',
   'Alladhīna yu''minūna bil-ghaybi wa yuqīmūnaṣ-ṣalāta wa mimmā razaqnāhum yunfiqūn',
   'qui croient à l''invisible, accomplissent la prière et dépensent de ce que Nous leur avons attribué,',
   'Who believe in the Unseen, and establish worship, and spend of that We have bestowed upon them;'),
  (11, 2, 4, 1, 11, 1, 11, 2, 4, 1,
   'وَالَّذِينَ يُؤْمِنُونَ بِمَا أُنْزِلَ إِلَيْكَ وَمَا أُنْزِلَ مِنْ قَبْلِكَ وَبِالْآخِرَةِ هُمْ يُوقِنُونَ',
   'والذين يصدِّقون بما أنزل إليك أيها الرسول من القرآن، وبما أنزل على الرسل من قبلك، ويوقنون بالدار الآخرة.',
   'Walladhīna yu''minūna bimā unzila ilayka wa mā unzila min qablik, wa bil-ākhirati hum yūqinūn',
   'qui croient à ce qui t''a été descendu et à ce qui a été descendu avant toi, et qui croient fermement à la vie future.',
   'And who believe in that which is revealed unto thee (Muhammad) and that which was revealed before thee, and are certain of the Hereafter.'),
  (12, 2, 5, 1, 12, 1, 12, 2, 5, 1,
   'أُولَٰئِكَ عَلَىٰ هُدًى مِنْ رَبِّهِمْ ۖ وَأُولَٰئِكَ هُمُ الْمُفْلِحُونَ',
   'أصحاب هذه الصفات على نور من ربهم، وهم الفائزون.',
   'Ulā''ika ʿalā hudam-mir-rabbihim, wa ulā''ika humul-mufliḥūn',
   'Ceux-là sont sur le bon chemin de leur Seigneur, et ce sont eux qui réussissent.',
   'These depend on guidance from their Lord. These are the successful.');
