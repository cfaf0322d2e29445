-- Lesson content for serve.py, the stand-in for the content server: a few rows in each table the app reads.
CREATE TABLE category (id INTEGER PRIMARY KEY, name TEXT);
INSERT INTO category VALUES (1, 'Giao tiếp'), (2, 'Mua sắm');
CREATE TABLE lession (id INTEGER PRIMARY KEY, title TEXT, translate TEXT, category INTEGER, date TEXT, image TEXT);
INSERT INTO lession VALUES
	(1, 'Greetings', 'Chào hỏi', 1, '2014-03-01', 'greeting.png'),
	(2, 'At the market', 'Ở chợ', 2, '2014-03-08', 'shopping.png'),
	(3, 'Asking the way', 'Hỏi đường', 1, '2014-03-15', '');
CREATE TABLE category_cooking (id INTEGER PRIMARY KEY, name TEXT);
INSERT INTO category_cooking VALUES (1, 'Món nước'), (2, 'Món xào');
CREATE TABLE cooking (id INTEGER PRIMARY KEY, title TEXT, translate TEXT, category INTEGER, date TEXT, image TEXT);
INSERT INTO cooking VALUES
	(101, 'Phở bò', 'Beef noodle soup', 1, '2014-04-02', 'pho.png'),
	(102, 'Rau muống xào tỏi', 'Stir-fried water spinach', 2, '2014-04-09', NULL);
CREATE TABLE category_food (id INTEGER PRIMARY KEY, name TEXT);
INSERT INTO category_food VALUES (1, 'Rau'), (2, 'Thịt');
CREATE TABLE food (id INTEGER PRIMARY KEY, name TEXT, descrip TEXT, category INTEGER);
INSERT INTO food VALUES
	(1, 'Rau muống', 'Rau xanh, xào hoặc luộc', 1),
	(2, 'Thịt bò', 'Dùng cho phở và món xào', 2);
CREATE TABLE damthoai (id INTEGER PRIMARY KEY, lession_id INTEGER, title TEXT, translate TEXT);
INSERT INTO damthoai VALUES
	(1, 1, '<b>A:</b> Hello, how are you?', 'Xin chào, bạn khỏe không?'),
	(2, 1, '<b>B:</b> Fine, thanks.', 'Khỏe, cảm ơn.'),
	(3, 2, '<b>A:</b> How much is this?', 'Cái này bao nhiêu tiền?'),
	(4, 101, 'Ninh xương bò trong 6 giờ.', 'Simmer the beef bones for 6 hours.');
CREATE TABLE dtbqt (baseform TEXT, pastsimple TEXT, pastparticiple TEXT, translate TEXT,
	baseform_audio TEXT, pastsimple_audio TEXT, pastparticiple_audio TEXT, category TEXT);
INSERT INTO dtbqt VALUES
	('go', 'went', 'gone', 'đi', 'go.wav', 'went.wav', 'gone.wav', 'english'),
	('see', 'saw', 'seen', 'nhìn thấy', 'see.wav', 'saw.wav', 'seen.wav', 'english'),
	('cook', 'cooked', 'cooked', 'nấu', 'cook.wav', 'cooked.wav', 'cooked.wav', 'cooking');
CREATE TABLE idioms (sentence TEXT, vietnamese TEXT, category TEXT);
INSERT INTO idioms VALUES
	('Practice makes perfect.', 'Có công mài sắt có ngày nên kim.', 'Học tập'),
	('Better late than never.', 'Muộn còn hơn không.', 'Cuộc sống'),
	('Actions speak louder than words.', 'Nói ít làm nhiều.', 'Cuộc sống');
