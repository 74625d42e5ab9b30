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

-- More categories and duas (public adhkar texts).
INSERT INTO dua_category (duc_id, duc_order, duc_title, duc_title_eng, duc_title_fr, duc_image) VALUES
  (4, 4, 'أذكار الاستيقاظ', 'On waking up', 'Au réveil', 'adhkar_waking.png'),
  (5, 5, 'أذكار بعد الصلاة', 'After the prayer', 'Après la prière', 'adhkar_prayer.png');

INSERT INTO dua (du_id, du_category, du_title, du_title_eng, du_title_fr, du_content, du_content_eng, du_content_fr, du_content_trans, du_note, du_note_eng, du_note_fr) VALUES
  (7, 1, 'رضيت بالله ربا', 'I am pleased with Allah as Lord', 'Je suis satisfait d''Allah comme Seigneur',
   'رَضِيتُ بِاللَّهِ رَبًّا، وَبِالْإِسْلَامِ دِينًا، وَبِمُحَمَّدٍ صَلَّى اللَّهُ عَلَيْهِ وَسَلَّمَ نَبِيًّا',
   'I am pleased with Allah as Lord, with Islam as religion and with Muhammad, peace and blessings be upon him, as Prophet.',
   'Je suis satisfait d''Allah comme Seigneur, de l''Islam comme religion et de Muhammad, paix et bénédictions sur lui, comme Prophète.',
   'Raḍītu billāhi rabban, wa bil-islāmi dīnan, wa bi-Muḥammadin ṣallallāhu ʿalayhi wa sallama nabiyyā',
   'ثلاث مرات - رواه أبو داود والترمذي', 'Three times - Reported by Abu Dawud and at-Tirmidhi', 'Trois fois - Rapporté par Abou Dawoud et At-Tirmidhi'),
  (8, 2, 'بسم الله الذي لا يضر مع اسمه شيء', 'In the name of Allah, with whose name nothing harms', 'Au nom d''Allah, avec le nom duquel rien ne nuit',
   'بِسْمِ اللَّهِ الَّذِي لَا يَضُرُّ مَعَ اسْمِهِ شَيْءٌ فِي الْأَرْضِ وَلَا فِي السَّمَاءِ وَهُوَ السَّمِيعُ الْعَلِيمُ',
   'In the name of Allah, with whose name nothing on earth or in the heaven can cause harm, and He is the All-Hearing, the All-Knowing.',
   'Au nom d''Allah, avec le nom duquel rien ne peut nuire ni sur terre ni dans le ciel, et Il est Celui qui entend tout, l''Omniscient.',
   'Bismillāhil-ladhī lā yaḍurru maʿasmihi shayʾun fil-arḍi wa lā fis-samāʾi wa huwas-samīʿul-ʿalīm',
   'ثلاث مرات - رواه أبو داود والترمذي', 'Three times - Reported by Abu Dawud and at-Tirmidhi', 'Trois fois - Rapporté par Abou Dawoud et At-Tirmidhi'),
  (9, 2, 'أعوذ بكلمات الله التامات', 'I seek refuge in the perfect words of Allah', 'Je cherche refuge auprès des paroles parfaites d''Allah',
   'أَعُوذُ بِكَلِمَاتِ اللَّهِ التَّامَّاتِ مِنْ شَرِّ مَا خَلَقَ',
   'I seek refuge in the perfect words of Allah from the evil of what He has created.',
   'Je cherche refuge auprès des paroles parfaites d''Allah contre le mal de ce qu''Il a créé.',
   'Aʿūdhu bikalimātillāhit-tāmmāti min sharri mā khalaq',
   'ثلاث مرات - رواه مسلم', 'Three times - Reported by Muslim', 'Trois fois - Rapporté par Muslim'),
  (10, 3, 'باسمك ربي وضعت جنبي', 'In Your name, my Lord, I lie down', 'En Ton nom, mon Seigneur, je me couche',
   'بِاسْمِكَ رَبِّي وَضَعْتُ جَنْبِي، وَبِكَ أَرْفَعُهُ، فَإِنْ أَمْسَكْتَ نَفْسِي فَارْحَمْهَا، وَإِنْ أَرْسَلْتَهَا فَاحْفَظْهَا بِمَا تَحْفَظُ بِهِ عِبَادَكَ الصَّالِحِينَ',
   'In Your name, my Lord, I lie down and by You I rise. If You take my soul, have mercy on it, and if You release it, protect it as You protect Your righteous servants.',
   'En Ton nom, mon Seigneur, je me couche et par Toi je me relève. Si Tu retiens mon âme, fais-lui miséricorde, et si Tu la renvoies, protège-la comme Tu protèges Tes serviteurs vertueux.',
   'Bismika rabbī waḍaʿtu janbī, wa bika arfaʿuh, fa-in amsakta nafsī farḥamhā, wa in arsaltahā faḥfaẓhā bimā taḥfaẓu bihi ʿibādakaṣ-ṣāliḥīn',
   'متفق عليه', 'Reported by al-Bukhari and Muslim', 'Rapporté par Al-Bukhari et Muslim'),
  (11, 3, 'اللهم قني عذابك', 'O Allah, protect me from Your punishment', 'Ô Allah, préserve-moi de Ton châtiment',
   'اللَّهُمَّ قِنِي عَذَابَكَ يَوْمَ تَبْعَثُ عِبَادَكَ',
   'O Allah, protect me from Your punishment on the day You resurrect Your servants.',
   'Ô Allah, préserve-moi de Ton châtiment le jour où Tu ressusciteras Tes serviteurs.',
   'Allāhumma qinī ʿadhābaka yawma tabʿathu ʿibādak',
   'ثلاث مرات - رواه أبو داود والترمذي', 'Three times - Reported by Abu Dawud and at-Tirmidhi', 'Trois fois - Rapporté par Abou Dawoud et At-Tirmidhi'),
  (12, 3, 'التسبيح والتحميد والتكبير', 'Glorification, praise and magnification', 'Glorification, louange et proclamation de la grandeur',
   'سُبْحَانَ اللَّهِ، الْحَمْدُ لِلَّهِ، اللَّهُ أَكْبَرُ',
   'Glory be to Allah (33 times), praise be to Allah (33 times), Allah is the Greatest (34 times).',
   'Gloire à Allah (33 fois), louange à Allah (33 fois), Allah est le plus Grand (34 fois).',
   'Subḥānallāh, al-ḥamdu lillāh, Allāhu akbar',
   'ثلاثا وثلاثين، وثلاثا وثلاثين، وأربعا وثلاثين - متفق عليه', '33, 33 and 34 times - Reported by al-Bukhari and Muslim', '33, 33 et 34 fois - Rapporté par Al-Bukhari et Muslim'),
  (13, 4, 'الحمد لله الذي أحيانا', 'Praise be to Allah who gave us life', 'Louange à Allah qui nous a rendu la vie',
   'الْحَمْدُ لِلَّهِ الَّذِي أَحْيَانَا بَعْدَ مَا أَمَاتَنَا وَإِلَيْهِ النُّشُورُ',
   'Praise be to Allah who gave us life after He had caused us to die, and to Him is the resurrection.',
   'Louange à Allah qui nous a rendu la vie après nous avoir fait mourir, et vers Lui est la résurrection.',
   'Al-ḥamdu lillāhil-ladhī aḥyānā baʿda mā amātanā wa ilayhin-nushūr',
   'رواه البخاري', 'Reported by al-Bukhari', 'Rapporté par Al-Bukhari'),
  (14, 4, 'الحمد لله الذي عافاني', 'Praise be to Allah who gave me health', 'Louange à Allah qui m''a donné la santé',
   'الْحَمْدُ لِلَّهِ الَّذِي عَافَانِي فِي جَسَدِي، وَرَدَّ عَلَيَّ رُوحِي، وَأَذِنَ لِي بِذِكْرِهِ',
   'Praise be to Allah who gave health to my body, returned my soul to me and allowed me to remember Him.',
   'Louange à Allah qui a donné la santé à mon corps, m''a rendu mon âme et m''a permis de L''invoquer.',
   'Al-ḥamdu lillāhil-ladhī ʿāfānī fī jasadī, wa radda ʿalayya rūḥī, wa adhina lī bidhikrih',
   'رواه الترمذي', 'Reported by at-Tirmidhi', 'Rapporté par At-Tirmidhi'),
  (15, 4, 'لا إله إلا الله وحده', 'None has the right to be worshipped but Allah alone', 'Il n''y a de divinité qu''Allah, Seul',
   'لَا إِلَهَ إِلَّا اللَّهُ وَحْدَهُ لَا شَرِيكَ لَهُ، لَهُ الْمُلْكُ وَلَهُ الْحَمْدُ وَهُوَ عَلَى كُلِّ شَيْءٍ قَدِيرٌ، سُبْحَانَ اللَّهِ، وَالْحَمْدُ لِلَّهِ، وَلَا إِلَهَ إِلَّا اللَّهُ، وَاللَّهُ أَكْبَرُ، وَلَا حَوْلَ وَلَا قُوَّةَ إِلَّا بِاللَّهِ، رَبِّ اغْفِرْ لِي',
   'None has the right to be worshipped but Allah alone, without partner; His is the dominion and His is the praise, and He has power over all things. Glory be to Allah, praise be to Allah, none has the right to be worshipped but Allah, Allah is the Greatest, and there is no might nor power except with Allah. My Lord, forgive me.',
   'Il n''y a de divinité qu''Allah, Seul, sans associé ; à Lui la royauté, à Lui la louange, et Il est capable de toute chose. Gloire à Allah, louange à Allah, il n''y a de divinité qu''Allah, Allah est le plus Grand, et il n''y a de force ni de puissance qu''en Allah. Seigneur, pardonne-moi.',
   'Lā ilāha illallāhu waḥdahu lā sharīka lah, lahul-mulku wa lahul-ḥamdu wa huwa ʿalā kulli shayʾin qadīr, subḥānallāh, wal-ḥamdu lillāh, wa lā ilāha illallāh, wallāhu akbar, wa lā ḥawla wa lā quwwata illā billāh, rabbighfir lī',
   'عند الاستيقاظ من الليل - رواه البخاري', 'On waking at night - Reported by al-Bukhari', 'Au réveil pendant la nuit - Rapporté par Al-Bukhari'),
  (16, 5, 'أستغفر الله، اللهم أنت السلام', 'I ask Allah for forgiveness; O Allah, You are Peace', 'Je demande pardon à Allah ; ô Allah, Tu es la Paix',
   'أَسْتَغْفِرُ اللَّهَ، أَسْتَغْفِرُ اللَّهَ، أَسْتَغْفِرُ اللَّهَ، اللَّهُمَّ أَنْتَ السَّلَامُ وَمِنْكَ السَّلَامُ، تَبَارَكْتَ يَا ذَا الْجَلَالِ وَالْإِكْرَامِ',
   'I ask Allah for forgiveness (three times). O Allah, You are Peace and from You comes peace; blessed are You, O Owner of majesty and honour.',
   'Je demande pardon à Allah (trois fois). Ô Allah, Tu es la Paix et de Toi vient la paix ; béni sois-Tu, ô Détenteur de la majesté et de la générosité.',
   'Astaghfirullāh (thalāthan), Allāhumma antas-salāmu wa minkas-salām, tabārakta yā dhal-jalāli wal-ikrām',
   'رواه مسلم', 'Reported by Muslim', 'Rapporté par Muslim'),
  (17, 5, 'اللهم أعني على ذكرك', 'O Allah, help me to remember You', 'Ô Allah, aide-moi à T''invoquer',
   'اللَّهُمَّ أَعِنِّي عَلَى ذِكْرِكَ وَشُكْرِكَ وَحُسْنِ عِبَادَتِكَ',
   'O Allah, help me to remember You, to thank You and to worship You well.',
   'Ô Allah, aide-moi à T''invoquer, à Te remercier et à bien T''adorer.',
   'Allāhumma aʿinnī ʿalā dhikrika wa shukrika wa ḥusni ʿibādatik',
   'رواه أبو داود والنسائي', 'Reported by Abu Dawud and an-Nasa''i', 'Rapporté par Abou Dawoud et An-Nasa''i'),
  (18, 5, 'التسبيح دبر الصلاة', 'Glorification after the prayer', 'Glorification après la prière',
   'سُبْحَانَ اللَّهِ، وَالْحَمْدُ لِلَّهِ، وَاللَّهُ أَكْبَرُ، لَا إِلَهَ إِلَّا اللَّهُ وَحْدَهُ لَا شَرِيكَ لَهُ، لَهُ الْمُلْكُ وَلَهُ الْحَمْدُ وَهُوَ عَلَى كُلِّ شَيْءٍ قَدِيرٌ',
   'Glory be to Allah, praise be to Allah and Allah is the Greatest, 33 times each; then, to complete one hundred: none has the right to be worshipped but Allah alone, without partner; His is the dominion and His is the praise, and He has power over all things.',
   'Gloire à Allah, louange à Allah et Allah est le plus Grand, 33 fois chacun ; puis, pour compléter cent : il n''y a de divinité qu''Allah, Seul, sans associé ; à Lui la royauté, à Lui la louange, et Il est capable de toute chose.',
   'Subḥānallāh, wal-ḥamdu lillāh, wallāhu akbar (33), lā ilāha illallāhu waḥdahu lā sharīka lah, lahul-mulku wa lahul-ḥamdu wa huwa ʿalā kulli shayʾin qadīr',
   'رواه مسلم', 'Reported by Muslim', 'Rapporté par Muslim');

-- Names 6..99 (the list reported by at-Tirmidhi).
INSERT INTO name (na_id, na_name, na_name_eng, na_tname, na_name_fr, na_order) VALUES
  (6, 'الْمُؤْمِنُ', 'The Giver of Security', 'Al-Muʾmin', 'Celui qui accorde la sécurité', 6),
  (7, 'الْمُهَيْمِنُ', 'The Guardian', 'Al-Muhaymin', 'Le Préservateur', 7),
  (8, 'الْعَزِيزُ', 'The Almighty', 'Al-ʿAzīz', 'Le Tout-Puissant', 8),
  (9, 'الْجَبَّارُ', 'The Compeller', 'Al-Jabbār', 'Le Contraignant', 9),
  (10, 'الْمُتَكَبِّرُ', 'The Supreme in Greatness', 'Al-Mutakabbir', 'Le Suprême', 10),
  (11, 'الْخَالِقُ', 'The Creator', 'Al-Khāliq', 'Le Créateur', 11),
  (12, 'الْبَارِئُ', 'The Maker', 'Al-Bāriʾ', 'Le Producteur', 12),
  (13, 'الْمُصَوِّرُ', 'The Fashioner', 'Al-Muṣawwir', 'Le Formateur', 13),
  (14, 'الْغَفَّارُ', 'The Ever-Forgiving', 'Al-Ghaffār', 'Le Grand Pardonneur', 14),
  (15, 'الْقَهَّارُ', 'The Subduer', 'Al-Qahhār', 'Le Dominateur', 15),
  (16, 'الْوَهَّابُ', 'The Bestower', 'Al-Wahhāb', 'Le Donateur', 16),
  (17, 'الرَّزَّاقُ', 'The Provider', 'Ar-Razzāq', 'Le Pourvoyeur', 17),
  (18, 'الْفَتَّاحُ', 'The Opener', 'Al-Fattāḥ', 'Celui qui ouvre', 18),
  (19, 'الْعَلِيمُ', 'The All-Knowing', 'Al-ʿAlīm', 'L''Omniscient', 19),
  (20, 'الْقَابِضُ', 'The Withholder', 'Al-Qābiḍ', 'Celui qui restreint', 20),
  (21, 'الْبَاسِطُ', 'The Extender', 'Al-Bāsiṭ', 'Celui qui étend', 21),
  (22, 'الْخَافِضُ', 'The Abaser', 'Al-Khāfiḍ', 'Celui qui abaisse', 22),
  (23, 'الرَّافِعُ', 'The Exalter', 'Ar-Rāfiʿ', 'Celui qui élève', 23),
  (24, 'الْمُعِزُّ', 'The Giver of Honour', 'Al-Muʿizz', 'Celui qui donne la puissance', 24),
  (25, 'الْمُذِلُّ', 'The Giver of Dishonour', 'Al-Mudhill', 'Celui qui humilie', 25),
  (26, 'السَّمِيعُ', 'The All-Hearing', 'As-Samīʿ', 'Celui qui entend tout', 26),
  (27, 'الْبَصِيرُ', 'The All-Seeing', 'Al-Baṣīr', 'Celui qui voit tout', 27),
  (28, 'الْحَكَمُ', 'The Judge', 'Al-Ḥakam', 'Le Juge', 28),
  (29, 'الْعَدْلُ', 'The Just', 'Al-ʿAdl', 'Le Juste', 29),
  (30, 'اللَّطِيفُ', 'The Subtle, the Kind', 'Al-Laṭīf', 'Le Bienveillant', 30),
  (31, 'الْخَبِيرُ', 'The All-Aware', 'Al-Khabīr', 'Le Parfaitement Informé', 31),
  (32, 'الْحَلِيمُ', 'The Forbearing', 'Al-Ḥalīm', 'Le Longanime', 32),
  (33, 'الْعَظِيمُ', 'The Magnificent', 'Al-ʿAẓīm', 'L''Immense', 33),
  (34, 'الْغَفُورُ', 'The All-Forgiving', 'Al-Ghafūr', 'Le Pardonneur', 34),
  (35, 'الشَّكُورُ', 'The Appreciative', 'Ash-Shakūr', 'Le Reconnaissant', 35),
  (36, 'الْعَلِيُّ', 'The Most High', 'Al-ʿAliyy', 'Le Très-Haut', 36),
  (37, 'الْكَبِيرُ', 'The Most Great', 'Al-Kabīr', 'Le Grand', 37),
  (38, 'الْحَفِيظُ', 'The Preserver', 'Al-Ḥafīẓ', 'Le Gardien', 38),
  (39, 'الْمُقِيتُ', 'The Nourisher', 'Al-Muqīt', 'Le Nourricier', 39),
  (40, 'الْحَسِيبُ', 'The Reckoner', 'Al-Ḥasīb', 'Celui qui tient compte de tout', 40),
  (41, 'الْجَلِيلُ', 'The Majestic', 'Al-Jalīl', 'Le Majestueux', 41),
  (42, 'الْكَرِيمُ', 'The Most Generous', 'Al-Karīm', 'Le Généreux', 42),
  (43, 'الرَّقِيبُ', 'The Watchful', 'Ar-Raqīb', 'L''Observateur', 43),
  (44, 'الْمُجِيبُ', 'The Responsive', 'Al-Mujīb', 'Celui qui exauce', 44),
  (45, 'الْوَاسِعُ', 'The All-Encompassing', 'Al-Wāsiʿ', 'Le Vaste', 45),
  (46, 'الْحَكِيمُ', 'The All-Wise', 'Al-Ḥakīm', 'Le Sage', 46),
  (47, 'الْوَدُودُ', 'The Most Loving', 'Al-Wadūd', 'Le Bien-Aimant', 47),
  (48, 'الْمَجِيدُ', 'The Most Glorious', 'Al-Majīd', 'Le Glorieux', 48),
  (49, 'الْبَاعِثُ', 'The Resurrector', 'Al-Bāʿith', 'Celui qui ressuscite', 49),
  (50, 'الشَّهِيدُ', 'The Witness', 'Ash-Shahīd', 'Le Témoin', 50),
  (51, 'الْحَقُّ', 'The Truth', 'Al-Ḥaqq', 'La Vérité', 51),
  (52, 'الْوَكِيلُ', 'The Trustee', 'Al-Wakīl', 'Le Garant', 52),
  (53, 'الْقَوِيُّ', 'The All-Strong', 'Al-Qawiyy', 'Le Fort', 53),
  (54, 'الْمَتِينُ', 'The Firm', 'Al-Matīn', 'L''Inébranlable', 54),
  (55, 'الْوَلِيُّ', 'The Protecting Friend', 'Al-Waliyy', 'Le Protecteur', 55),
  (56, 'الْحَمِيدُ', 'The Praiseworthy', 'Al-Ḥamīd', 'Le Digne de louange', 56),
  (57, 'الْمُحْصِي', 'The Reckoner of All', 'Al-Muḥṣī', 'Celui qui dénombre tout', 57),
  (58, 'الْمُبْدِئُ', 'The Originator', 'Al-Mubdiʾ', 'Celui qui commence la création', 58),
  (59, 'الْمُعِيدُ', 'The Restorer', 'Al-Muʿīd', 'Celui qui la fait revenir', 59),
  (60, 'الْمُحْيِي', 'The Giver of Life', 'Al-Muḥyī', 'Celui qui donne la vie', 60),
  (61, 'الْمُمِيتُ', 'The Bringer of Death', 'Al-Mumīt', 'Celui qui donne la mort', 61),
  (62, 'الْحَيُّ', 'The Ever-Living', 'Al-Ḥayy', 'Le Vivant', 62),
  (63, 'الْقَيُّومُ', 'The Self-Subsisting', 'Al-Qayyūm', 'Celui qui subsiste par Lui-même', 63),
  (64, 'الْوَاجِدُ', 'The Finder', 'Al-Wājid', 'Celui qui trouve', 64),
  (65, 'الْمَاجِدُ', 'The Illustrious', 'Al-Mājid', 'L''Illustre', 65),
  (66, 'الْوَاحِدُ', 'The One', 'Al-Wāḥid', 'L''Unique', 66),
  (67, 'الْأَحَدُ', 'The Only One', 'Al-Aḥad', 'L''Un', 67),
  (68, 'الصَّمَدُ', 'The Eternal Refuge', 'Aṣ-Ṣamad', 'L''Absolu', 68),
  (69, 'الْقَادِرُ', 'The Able', 'Al-Qādir', 'Le Capable', 69),
  (70, 'الْمُقْتَدِرُ', 'The All-Powerful', 'Al-Muqtadir', 'Le Détenteur du pouvoir', 70),
  (71, 'الْمُقَدِّمُ', 'The Expediter', 'Al-Muqaddim', 'Celui qui fait avancer', 71),
  (72, 'الْمُؤَخِّرُ', 'The Delayer', 'Al-Muʾakhkhir', 'Celui qui retarde', 72),
  (73, 'الْأَوَّلُ', 'The First', 'Al-Awwal', 'Le Premier', 73),
  (74, 'الْآخِرُ', 'The Last', 'Al-Ākhir', 'Le Dernier', 74),
  (75, 'الظَّاهِرُ', 'The Manifest', 'Aẓ-Ẓāhir', 'L''Apparent', 75),
  (76, 'الْبَاطِنُ', 'The Hidden', 'Al-Bāṭin', 'Le Caché', 76),
  (77, 'الْوَالِي', 'The Governor', 'Al-Wālī', 'Le Maître', 77),
  (78, 'الْمُتَعَالِي', 'The Most Exalted', 'Al-Mutaʿālī', 'Le Très Élevé', 78),
  (79, 'الْبَرُّ', 'The Source of Goodness', 'Al-Barr', 'Le Bienfaisant', 79),
  (80, 'التَّوَّابُ', 'The Accepter of Repentance', 'At-Tawwāb', 'Celui qui accueille le repentir', 80),
  (81, 'الْمُنْتَقِمُ', 'The Avenger', 'Al-Muntaqim', 'Le Vengeur', 81),
  (82, 'الْعَفُوُّ', 'The Pardoner', 'Al-ʿAfuww', 'L''Indulgent', 82),
  (83, 'الرَّءُوفُ', 'The Most Kind', 'Ar-Raʾūf', 'Le Compatissant', 83),
  (84, 'مَالِكُ الْمُلْكِ', 'Owner of All Sovereignty', 'Mālik al-Mulk', 'Le Possesseur de la royauté', 84),
  (85, 'ذُو الْجَلَالِ وَالْإِكْرَامِ', 'Lord of Majesty and Generosity', 'Dhul-Jalāli wal-Ikrām', 'Le Détenteur de la majesté et de la générosité', 85),
  (86, 'الْمُقْسِطُ', 'The Equitable', 'Al-Muqsiṭ', 'L''Équitable', 86),
  (87, 'الْجَامِعُ', 'The Gatherer', 'Al-Jāmiʿ', 'Celui qui rassemble', 87),
  (88, 'الْغَنِيُّ', 'The Self-Sufficient', 'Al-Ghaniyy', 'Celui qui se suffit à Lui-même', 88),
  (89, 'الْمُغْنِي', 'The Enricher', 'Al-Mughnī', 'Celui qui enrichit', 89),
  (90, 'الْمَانِعُ', 'The Preventer', 'Al-Māniʿ', 'Celui qui empêche', 90),
  (91, 'الضَّارُّ', 'The Distresser', 'Aḍ-Ḍārr', 'Celui qui afflige', 91),
  (92, 'النَّافِعُ', 'The Benefactor', 'An-Nāfiʿ', 'Celui qui accorde le bien', 92),
  (93, 'النُّورُ', 'The Light', 'An-Nūr', 'La Lumière', 93),
  (94, 'الْهَادِي', 'The Guide', 'Al-Hādī', 'Le Guide', 94),
  (95, 'الْبَدِيعُ', 'The Incomparable Originator', 'Al-Badīʿ', 'Le Créateur sans modèle', 95),
  (96, 'الْبَاقِي', 'The Everlasting', 'Al-Bāqī', 'Le Permanent', 96),
  (97, 'الْوَارِثُ', 'The Inheritor', 'Al-Wārith', 'L''Héritier', 97),
  (98, 'الرَّشِيدُ', 'The Guide to the Right Path', 'Ar-Rashīd', 'Celui qui guide vers la droiture', 98),
  (99, 'الصَّبُورُ', 'The Most Patient', 'Aṣ-Ṣabūr', 'Le Patient', 99);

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
