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

-- A sample of the Mushaf (Hafs): Al-Fatiha whole and the first ayas of suras 2 to 4, in Mushaf order.
-- Sura, hizb, juz and page numbers, the aya numbers and the *_aya_count values are the real ones
-- (counts of the whole unit, not of the ayas stored here); so the hizb, juz and page ids of the
-- sample are not contiguous (hizb 2 only starts at 2:75, juz 2 at 2:142).
-- su_bismillah = 1 adds the basmala before aya 1 (0 for Al-Fatiha, whose first aya is the basmala).
INSERT INTO quran_sura (su_id, su_title, su_title_trans, su_title_fr, su_title_eng, su_bismillah, su_aya_count, su_revelation_order, su_first_aya_id) VALUES
  (1, 'الفاتحة', 'Al-Fatiha', 'L''Ouverture', 'The Opening', 0, 7, 5, 1),
  (2, 'البقرة', 'Al-Baqara', 'La Vache', 'The Cow', 1, 286, 87, 8),
  (3, 'آل عمران', 'Al-Imran', 'La Famille d''Imran', 'The Family of Imran', 1, 200, 89, 13),
  (4, 'النساء', 'An-Nisa', 'Les Femmes', 'The Women', 1, 176, 92, 17);

-- Madani Mushaf: hizb 1 = 1:1-2:74, hizb 5 = 2:253-3:14, hizb 8 = 3:171-4:23; juz 1 = 1:1-2:141,
-- juz 3 = 2:253-3:92, juz 4 = 3:93-4:23; page 1 = 1:1-7, page 2 = 2:1-5, page 50 = 3:1-9, page 77 = 4:1-6.
INSERT INTO quran_hizb (hi_id, hi_aya_count, hi_sura_start, hi_aya_start) VALUES
  (1, 81, 1, 1),
  (5, 48, 2, 253),
  (8, 53, 3, 171);

INSERT INTO quran_juz (ju_id, ju_aya_count, ju_sura_start, ju_aya_start) VALUES
  (1, 148, 1, 1),
  (3, 126, 2, 253),
  (4, 131, 3, 93);

INSERT INTO quran_page (pa_id, pa_aya_count, pa_sura_start, pa_aya_start) VALUES
  (1, 7, 1, 1),
  (2, 5, 2, 1),
  (50, 9, 3, 1),
  (77, 6, 4, 1);

-- Ayas in Mushaf order; each *_position is the 1-based rank among the rows stored here for that
-- sura/hizb/juz/page (list mode scrolls to position - 1); ay_roboa is the quarter-hizb number.
-- Tafsir, transliteration, French and English lines of suras 3 and 4 are short renderings.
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
   'These depend on guidance from their Lord. These are the successful.'),
  (13, 3, 1, 5, 1, 3, 1, 50, 1, 20,
   'الم',
   'حروف مقطعة افتتحت بها السورة، وفيها تنبيه على إعجاز القرآن المؤلف من جنس هذه الحروف.',
   'Alif Lām Mīm',
   'Alif, Lâm, Mîm.',
   'Alif. Lam. Mim.'),
  (14, 3, 2, 5, 2, 3, 2, 50, 2, 20,
   'اللَّهُ لَا إِلَٰهَ إِلَّا هُوَ الْحَيُّ الْقَيُّومُ',
   'الله هو المعبود بحق وحده لا شريك له، الحي الذي له الحياة الكاملة، القائم على تدبير جميع خلقه.',
   'Allāhu lā ilāha illā huwal-ḥayyul-qayyūm',
   'Allah ! Nulle divinité autre que Lui, le Vivant, Celui qui subsiste par Lui-même.',
   'Allah! There is no god but He, the Ever-Living, the Sustainer of all.'),
  (15, 3, 3, 5, 3, 3, 3, 50, 3, 20,
   'نَزَّلَ عَلَيْكَ الْكِتَابَ بِالْحَقِّ مُصَدِّقًا لِمَا بَيْنَ يَدَيْهِ وَأَنْزَلَ التَّوْرَاةَ وَالْإِنْجِيلَ',
   'نزّل عليك أيها الرسول القرآن بالحق، مصدقًا لما قبله من الكتب، وأنزل التوراة على موسى والإنجيل على عيسى عليهما السلام.',
   'Nazzala ʿalaykal-kitāba bil-ḥaqqi muṣaddiqal-limā bayna yadayhi wa anzalat-tawrāta wal-injīl',
   'Il a fait descendre sur toi le Livre avec la vérité, confirmant ce qui l''a précédé, et Il a fait descendre la Torah et l''Évangile',
   'He has sent down to you the Book with the truth, confirming what came before it, and He sent down the Torah and the Gospel'),
  (16, 3, 4, 5, 4, 3, 4, 50, 4, 20,
   'مِنْ قَبْلُ هُدًى لِلنَّاسِ وَأَنْزَلَ الْفُرْقَانَ ۗ إِنَّ الَّذِينَ كَفَرُوا بِآيَاتِ اللَّهِ لَهُمْ عَذَابٌ شَدِيدٌ ۗ وَاللَّهُ عَزِيزٌ ذُو انْتِقَامٍ',
   'أنزلهما من قبل القرآن هداية للناس، وأنزل ما يفرق بين الحق والباطل، والذين جحدوا آيات الله لهم عذاب شديد، والله عزيز ينتقم ممن عصاه.',
   'Min qablu hudal-lin-nāsi wa anzalal-furqān; innal-ladhīna kafarū bi-āyātil-lāhi lahum ʿadhābun shadīd; wal-lāhu ʿazīzun dhun-tiqām',
   'auparavant, en guide pour les gens, et Il a fait descendre le Discernement. Ceux qui renient les signes d''Allah auront un dur châtiment. Allah est Puissant, Il punit.',
   'before, as guidance for mankind, and He sent down the Criterion. Those who disbelieve in the signs of Allah will have a severe punishment. Allah is Mighty, Able to requite.'),
  (17, 4, 1, 8, 1, 4, 1, 77, 1, 31,
   'يَا أَيُّهَا النَّاسُ اتَّقُوا رَبَّكُمُ الَّذِي خَلَقَكُمْ مِنْ نَفْسٍ وَاحِدَةٍ وَخَلَقَ مِنْهَا زَوْجَهَا وَبَثَّ مِنْهُمَا رِجَالًا كَثِيرًا وَنِسَاءً ۚ وَاتَّقُوا اللَّهَ الَّذِي تَسَاءَلُونَ بِهِ وَالْأَرْحَامَ ۚ إِنَّ اللَّهَ كَانَ عَلَيْكُمْ رَقِيبًا',
   'يا أيها الناس خافوا ربكم الذي خلقكم من نفس واحدة هي آدم، وخلق منها زوجها حواء، ونشر منهما رجالًا كثيرًا ونساء، واتقوا الله الذي يسأل به بعضكم بعضًا، واحذروا قطع الأرحام، إن الله رقيب عليكم.',
   'Yā ayyuhan-nāsut-taqū rabbakumul-ladhī khalaqakum min nafsin wāḥidatin wa khalaqa minhā zawjahā wa baththa minhumā rijālan kathīran wa nisāʾā; wattaqul-lāhal-ladhī tasāʾalūna bihī wal-arḥām; innal-lāha kāna ʿalaykum raqībā',
   'Ô gens ! Craignez votre Seigneur qui vous a créés d''une seule âme, dont Il a créé son épouse, et qui de ces deux a répandu beaucoup d''hommes et de femmes. Craignez Allah, par qui vous vous faites vos demandes, et respectez les liens de parenté. Allah vous observe.',
   'O mankind, fear your Lord, who created you from a single soul, created from it its mate and spread from them many men and women. Fear Allah, by whom you ask one another, and (respect) the ties of kinship. Allah is ever Watchful over you.'),
  (18, 4, 2, 8, 2, 4, 2, 77, 2, 31,
   'وَآتُوا الْيَتَامَىٰ أَمْوَالَهُمْ ۖ وَلَا تَتَبَدَّلُوا الْخَبِيثَ بِالطَّيِّبِ ۖ وَلَا تَأْكُلُوا أَمْوَالَهُمْ إِلَىٰ أَمْوَالِكُمْ ۚ إِنَّهُ كَانَ حُوبًا كَبِيرًا',
   'وأعطوا اليتامى أموالهم إذا بلغوا رشدهم، ولا تأخذوا الجيد من أموالهم وتضعوا مكانه الرديء من أموالكم، ولا تخلطوها بأموالكم لتأكلوها، إن ذلك إثم عظيم.',
   'Wa ātul-yatāmā amwālahum, wa lā tatabaddalul-khabītha biṭ-ṭayyib, wa lā taʾkulū amwālahum ilā amwālikum; innahū kāna ḥūban kabīrā',
   'Donnez aux orphelins leurs biens, n''échangez pas le mauvais contre le bon, et ne mangez pas leurs biens en les mêlant aux vôtres : ce serait un grand péché.',
   'Give the orphans their property, do not exchange the bad for the good, and do not consume their property by joining it to yours. That is a great sin.');
