-- Seed data of the stand-in mobile service: one demo clinic. Dates are relative to CURRENT_DATE.
INSERT INTO Company VALUES (1,'Evet Demo Veteriner Kliniği','1001','EVET_DEMO','127.0.0.1');
INSERT INTO Department VALUES (1,'Yönetim'),(2,'Poliklinik'),(3,'Köpek Servisi'),(4,'Kedi Servisi'),(5,'Yoğun Bakım');
INSERT INTO Personnel VALUES
(1,1,1,'Vet. Hek. Mehmet Yıldız','Klinik Müdürü','admin','1234','532-410-22-33','mehmet.yildiz@example.com',TRUE),
(2,1,2,'Vet. Hek. Zeynep Aksoy','Veteriner Hekim','zeynep','5678','543-615-08-90','zeynep.aksoy@example.com',TRUE),
(3,1,2,'Emre Şahin','Veteriner Teknikeri','emre','2468','505-233-71-12','emre.sahin@example.com',FALSE),
(4,1,3,'Vet. Hek. Deniz Koç','Veteriner Hekim','deniz','K&B#9','532-778-14-05','deniz.koc@example.com',TRUE);
INSERT INTO Role VALUES ('CUSTOMER','Müşteri İşlemleri'),('PATIENT','Hasta İşlemleri'),('CASH','Kasa ve Banka'),('REPORT','Raporlar'),('EXTRA','Ekstra Raporlar'),('SURVEY','Anketler'),('PACS','PACS Görüntüleri');
INSERT INTO PersonnelRole SELECT p.IDPersonnel, r.RoleCode, p.IDPersonnel = 1 OR r.RoleCode IN ('CUSTOMER','PATIENT','PACS','SURVEY') FROM Personnel p, Role r;

INSERT INTO Account VALUES
(1,1,'M00001','Ayşe Yılmaz','532-123-45-67','216-345-12-34','ayse.yilmaz@example.com','12345678950',DATE '1985-04-12','Öğretmen','İstanbul','Kadıköy','Caferağa Mah.','Moda Cad. No:42 D:5','Randevular SMS ile hatırlatılsın.','Sadık müşteri, 3 hastası var.',TRUE,CURRENT_DATE-900),
(2,1,'M00002','Mehmet Demir','542-987-65-43','312-428-77-10','mehmet.demir@example.com','23456789012',DATE '1978-11-03','İnşaat Mühendisi','Ankara','Çankaya','Bahçelievler Mah.','7. Cad. No:18 D:3','','Köpeği Paşa yaşlı, düzenli kontrol.',TRUE,CURRENT_DATE-800),
(3,1,'M00003','Elif Kaya','505-222-33-44','','elif.kaya@example.com','34567890124',DATE '1992-02-20','Mimar','İzmir','Karşıyaka','Bostanlı Mah.','Cemal Gürsel Cad. No:301','','',TRUE,CURRENT_DATE-200),
(4,1,'M00004','Hasan Çelik','535-444-55-66','232-364-90-11','','45678901236',DATE '1960-07-15','Emekli','İzmir','Bornova','Kazımdirik Mah.','372. Sok. No:9','','Kedisi Zeytin vefat etti, bakiyesi açık.',TRUE,CURRENT_DATE-700),
(5,1,'M00005','Fatma Şahin','553-777-88-99','','fatma.sahin@example.com','56789012348',DATE '1988-09-09','Hemşire','Bursa','Nilüfer','Ataevler Mah.','Kırmızı Cad. No:5','','Başka şehre taşındı.',FALSE,CURRENT_DATE-600),
(6,1,'M00006','Murat Öztürk','544-321-09-87','242-316-45-45','murat.ozturk@example.com','67890123450',DATE '1982-01-30','Esnaf','Antalya','Muratpaşa','Lara Mah.','Tekelioğlu Cad. No:77','','',TRUE,CURRENT_DATE-120),
(7,2,'T00001','Vetmed Ecza Deposu Ltd. Şti.','532-600-10-20','212-555-10-20','siparis@vetmed.example.com','',NULL,'','İstanbul','Ümraniye','Esenşehir Mah.','Depo Sok. No:3','Vergi No: 9230012345','Aşı ve ilaç tedarikçisi',TRUE,CURRENT_DATE-1000),
(8,2,'T00002','Anadolu Mama Dağıtım A.Ş.','544-300-40-50','312-387-40-50','satis@anadolumama.example.com','',NULL,'','Ankara','Yenimahalle','Ostim Mah.','1234. Cad. No:8','Vergi No: 0680098765','Mama tedarikçisi',TRUE,CURRENT_DATE-1000),
(9,2,'T00003','Medikal Veteriner Malzeme Tic.','555-210-30-40','232-462-30-40','info@medikalvet.example.com','',NULL,'','İzmir','Bornova','Işıklar Mah.','Sanayi Cad. No:14','Vergi No: 6120054321','Sarf malzeme',TRUE,CURRENT_DATE-1000);

INSERT INTO Account (IDAccount,AccountType,ProtocolNr,Name,Gsm,Tel1,Email,IdentityNr,BirthDate,Job,City,Town,District,Address,StatusFlag,CreateDate)
SELECT X, 1, 'M'||LPAD(X,5,'0'),
 ARRAY['Ahmet','Zehra','Mustafa','Emine','Ali','Hatice','Hüseyin','Merve','İbrahim','Selin','Yusuf','Büşra','Ömer','Derya','Burak','Gamze','Cem','Esra','Kerem','Özge'][MOD(X,20)+1]||' '||
 ARRAY['Yılmaz','Kaya','Demir','Şahin','Çelik','Yıldız','Yıldırım','Öztürk','Aydın','Özdemir','Arslan','Doğan','Kılıç','Aslan','Çetin','Kara','Koç','Kurt','Özkan','Şimşek'][MOD(X/20,20)+1],
 '5'||(30+MOD(X*7,26))||'-'||LPAD(MOD(X*389,1000),3,'0')||'-'||LPAD(MOD(X*17,100),2,'0')||'-'||LPAD(MOD(X*53,100),2,'0'),
 CASE WHEN MOD(X,4)=0 THEN ARRAY['216','212','216','312','312','232','232','224','242','216'][MOD(X,10)+1]||'-'||(300+MOD(X*7,600))||'-'||LPAD(MOD(X*13,100),2,'0')||'-'||LPAD(MOD(X*31,100),2,'0') ELSE '' END,
 CASE WHEN MOD(X,3)=0 THEN '' ELSE 'musteri'||X||'@example.com' END,
 CAST(10000000000+MOD(X*7919393,89999999999) AS VARCHAR), CURRENT_DATE-(8000+MOD(X*131,14000)),
 ARRAY['Öğretmen','Mühendis','Doktor','Avukat','Esnaf','Memur','Öğrenci','Emekli'][MOD(X,8)+1],
 ARRAY['İstanbul','İstanbul','İstanbul','Ankara','Ankara','İzmir','İzmir','Bursa','Antalya','İstanbul'][MOD(X,10)+1],
 ARRAY['Kadıköy','Beşiktaş','Üsküdar','Çankaya','Yenimahalle','Karşıyaka','Bornova','Nilüfer','Muratpaşa','Ataşehir'][MOD(X,10)+1],
 ARRAY['Moda Mah.','Levent Mah.','Altunizade Mah.','Bahçelievler Mah.','Batıkent Mah.','Bostanlı Mah.','Kazımdirik Mah.','Ataevler Mah.','Lara Mah.','Atatürk Mah.'][MOD(X,10)+1],
 ARRAY['Lale','Gül','Menekşe','Çınar','Akasya','Papatya'][MOD(X,6)+1]||' Sok. No:'||(1+MOD(X,60)),
 MOD(X,13)<>0, CURRENT_DATE-(30+MOD(X*29,1500))
FROM SYSTEM_RANGE(101,400);

INSERT INTO AnimalType VALUES (1,'Kedi'),(2,'Köpek'),(3,'Kuş'),(4,'Tavşan'),(5,'Hamster');
INSERT INTO Breed VALUES (1,1,'Tekir'),(2,1,'British Shorthair'),(3,1,'Scottish Fold'),(4,1,'Van Kedisi'),(5,1,'Ankara Kedisi'),(6,1,'Sokak Kedisi'),
(7,2,'Golden Retriever'),(8,2,'Kangal'),(9,2,'Labrador'),(10,2,'Terrier'),(11,2,'Pomeranian'),(12,2,'Melez'),
(13,3,'Muhabbet Kuşu'),(14,3,'Sultan Papağanı'),(15,4,'Hollanda Lop'),(16,5,'Suriye Hamsterı');

INSERT INTO Animal VALUES
(1,1,'Pamuk','H00001','K-1','792100000000011',1,2,'Dişi','Beyaz',CURRENT_DATE-1500,4.20,'Evcil','Kuru Mama',FALSE,FALSE,1,'Kısırlaştırılmış','Sistit geçmişi var.',CURRENT_DATE-900),
(2,1,'Karabaş','H00002','K-2','792100000000022',2,8,'Erkek','Sarı-Siyah',CURRENT_DATE-2200,53.50,'Evcil','Karışık',TRUE,FALSE,1,'','Bahçede yaşıyor.',CURRENT_DATE-900),
(3,1,'Limon','H00003','K-3','',3,13,'Erkek','Sarı-Yeşil',CURRENT_DATE-700,0.05,'Evcil','Yem',FALSE,FALSE,1,'','',CURRENT_DATE-400),
(4,2,'Duman','H00004','K-4','792100000000044',1,3,'Erkek','Gri',CURRENT_DATE-1100,5.00,'Evcil','Yaş Mama',FALSE,TRUE,1,'Barınaktan sahiplenildi.','',CURRENT_DATE-800),
(5,2,'Paşa','H00005','K-5','792100000000055',2,7,'Erkek','Altın',CURRENT_DATE-4000,30.50,'Evcil','Kuru Mama',FALSE,FALSE,1,'','Yaşlı, eklem sorunları.',CURRENT_DATE-800),
(6,3,'Boncuk','H00006','K-6','792100000000066',1,1,'Dişi','Tekir',CURRENT_DATE-150,3.60,'Evcil','Yaş Mama',FALSE,TRUE,1,'','',CURRENT_DATE-150),
(7,3,'Tarçın','H00007','K-7','792100000000077',2,11,'Dişi','Kahverengi',CURRENT_DATE-900,3.20,'Evcil','Kuru Mama',FALSE,FALSE,1,'','',CURRENT_DATE-200),
(8,4,'Zeytin','H00008','K-8','792100000000088',1,4,'Dişi','Beyaz',CURRENT_DATE-5500,3.90,'Evcil','Kuru Mama',FALSE,FALSE,3,'Böbrek yetmezliği nedeniyle öldü.','',CURRENT_DATE-700),
(9,5,'Fıstık','H00009','K-9','',4,15,'Dişi','Kahverengi',CURRENT_DATE-1000,2.10,'Evcil','Yem',FALSE,FALSE,2,'','',CURRENT_DATE-600),
(10,6,'Maya','H00010','K-10','792100000000100',2,9,'Dişi','Siyah',CURRENT_DATE-300,27.00,'Evcil','Kuru Mama',FALSE,FALSE,1,'','Parvo tedavisinde.',CURRENT_DATE-120);

INSERT INTO Animal (IDAnimal,IDAccount,Name,ProtocolNr,CardNr,ChipNr,IDAnimalType,IDBreed,Gender,Color,BirthDate,Weight,Kind,NutritionalType,Mating,Adopt,Status,CreateDate)
SELECT X, CASE WHEN X<=400 THEN X ELSE 101+(X-401)*5 END,
 ARRAY['Minnoş','Tekir','Şila','Zeus','Luna','Bulut','Mırmır','Lokum','Fındık','Çakıl','Gofret','Kömür','Badem','Max','Bal','Cesur','Şans','Karamel','Oscar','Mia','Prenses','Kartal','Toprak','Sütlaç','Poyraz','Leo','Tospik','Kurabiye','Maviş','Zilli'][MOD(X*7,30)+1],
 'H'||LPAD(X,5,'0'), 'K-'||X, CASE WHEN t<=2 THEN '792'||LPAD(MOD(X*982451653,1000000000000),12,'0') ELSE '' END,
 t, CASE t WHEN 1 THEN 1+MOD(X,6) WHEN 2 THEN 7+MOD(X,6) WHEN 3 THEN 13+MOD(X,2) WHEN 4 THEN 15 ELSE 16 END,
 CASE MOD(X,2) WHEN 0 THEN 'Dişi' ELSE 'Erkek' END,
 ARRAY['Beyaz','Siyah','Gri','Tekir','Sarı','Kahverengi','Siyah-Beyaz','Krem'][MOD(X,8)+1],
 CURRENT_DATE-(60+MOD(X*97,5000)),
 CASE t WHEN 1 THEN 3+MOD(X,4) WHEN 2 THEN 5+MOD(X*3,35) WHEN 3 THEN 0.05 WHEN 4 THEN 2 ELSE 0.15 END,
 'Evcil', ARRAY['Kuru Mama','Yaş Mama','Karışık','Ev Yemeği'][MOD(X,4)+1], MOD(X,11)=0, MOD(X,7)=0,
 CASE WHEN MOD(X,31)=0 THEN 3 WHEN MOD(X,23)=0 THEN 2 ELSE 1 END, CURRENT_DATE-(20+MOD(X*29,1400))
FROM (SELECT X, CASE WHEN MOD(X,10)<5 THEN 1 WHEN MOD(X,10)<9 THEN 2 ELSE 3+MOD(X/10,3) END t FROM SYSTEM_RANGE(101,460));

INSERT INTO TaskType VALUES (1,'Aşı'),(2,'Kontrol'),(3,'Randevu'),(4,'Operasyon'),(5,'Bakım'),(6,'Parazit Uygulaması');
INSERT INTO VaccinePack VALUES (1,1,'Kedi Karma Aşı (Tricat)'),(2,NULL,'Kuduz Aşısı'),(3,2,'Köpek Karma Aşı (DHPPi+L)'),(4,1,'Lösemi Aşısı (FeLV)'),(5,2,'Bronşin Aşısı (KC)'),(6,NULL,'İç-Dış Parazit');

INSERT INTO Task (IDTask,IDAccount,IDAnimal,IDTaskType,IDVaccinePack,IDPersonnel,StartDate,Status,Info,Description)
SELECT id,acc,an,tt,vp,per,DATEADD('MINUTE',m,DATEADD('DAY',d,CAST(CURRENT_DATE AS TIMESTAMP))),st,inf,'' FROM (VALUES
(1,1,1,1,1,1,10,600,1,'Yıllık karma aşı'),(2,1,2,1,2,1,3,660,1,'Kuduz aşısı'),(3,1,2,2,NULL,1,-5,840,2,'Topallık kontrolü'),
(4,1,1,2,NULL,2,0,840,1,'Sistit kontrolü'),(5,1,3,5,NULL,2,30,600,1,'Tırnak ve gaga bakımı'),(6,1,1,1,1,1,-300,630,2,'Karma aşı'),
(7,1,2,3,NULL,1,-120,690,2,'Topallık muayenesi'),(8,2,4,1,2,2,0,990,1,'Kuduz rapel'),(9,2,5,2,NULL,1,1,600,1,'Yaşlılık kontrolü'),
(10,2,5,1,3,1,-10,600,1,'Karma aşı (gecikti)'),(11,2,4,2,NULL,2,-14,720,2,'Kontrol'),(12,3,6,1,1,2,7,630,1,'2. doz karma aşı'),
(13,3,7,6,6,2,-2,700,1,'Parazit uygulaması'),(14,6,10,2,NULL,1,5,600,1,'Taburcu sonrası kontrol'),(15,1,1,4,NULL,1,20,570,1,'Diş taşı temizliği'),
(16,2,5,3,NULL,1,0,1140,3,'Randevu iptal edildi')) v(id,acc,an,tt,vp,per,d,m,st,inf);

INSERT INTO Task (IDTask,IDAccount,IDAnimal,IDTaskType,IDVaccinePack,IDPersonnel,StartDate,Status,Info)
SELECT 1000+a.IDAnimal, a.IDAccount, a.IDAnimal, CASE WHEN a.IDAnimalType<=2 THEN 1 ELSE 2 END,
 CASE a.IDAnimalType WHEN 1 THEN ARRAY[1,2,4][MOD(a.IDAnimal,3)+1] WHEN 2 THEN ARRAY[3,2,5][MOD(a.IDAnimal,3)+1] END,
 1+MOD(a.IDAnimal,2), DATEADD('MINUTE',540+30*MOD(a.IDAnimal,16),CAST(CURRENT_DATE+(MOD(a.IDAnimal*53,240)-120) AS TIMESTAMP)),
 CASE WHEN MOD(a.IDAnimal*53,240)<120 AND MOD(a.IDAnimal,5)<>0 THEN 2 ELSE 1 END,
 CASE WHEN a.IDAnimalType<=2 THEN 'Aşı hatırlatma' ELSE 'Genel kontrol' END
FROM Animal a WHERE a.IDAnimal>100 AND a.Status<>3;
INSERT INTO Task (IDTask,IDAccount,IDAnimal,IDTaskType,IDPersonnel,StartDate,Status,Info)
SELECT 2000+IDAnimal, IDAccount, IDAnimal, 3, 2, DATEADD('MINUTE',600+30*MOD(IDAnimal,14),CAST(CURRENT_DATE+MOD(IDAnimal*29,60) AS TIMESTAMP)), 1, 'Muayene randevusu'
FROM Animal WHERE IDAnimal>100 AND MOD(IDAnimal,4)=0 AND Status=1;

INSERT INTO Unit VALUES (1,'Adet'),(2,'Kutu'),(3,'Şişe'),(4,'Doz'),(5,'Tablet'),(6,'Kg'),(7,'Paket'),(8,'ml'),(9,'Gün');
INSERT INTO ProductType VALUES (1,'Hizmet',FALSE),(2,'İlaç',TRUE),(3,'Aşı',TRUE),(4,'Mama',TRUE),(5,'Aksesuar',TRUE),(6,'Sarf Malzeme',TRUE);
INSERT INTO Warehouse VALUES (1,'Ana Depo'),(2,'Muayene Odası Dolabı');
INSERT INTO Product (IDProduct,Code,Barcode,Name,IDProductType,IDUnit,PurchasePrice,PurchaseTaxRate,SalePrice,SaleTaxRate,MinQuantity)
SELECT id, CASE WHEN t=1 THEN 'HZM-' ELSE 'URN-' END||LPAD(id,3,'0'), CASE WHEN t=1 THEN '' ELSE '86900000'||LPAD(id*37,5,'0') END,
 n, t, u, CASE WHEN t=1 THEN 0 ELSE ROUND(sp*0.55/(1+tr/100.0),2) END, tr, sp, tr, mq
FROM (SELECT v.*, CASE WHEN t IN (1,5,6) THEN 20 ELSE 10 END tr FROM (VALUES
(1,'Muayene Ücreti',1,1,750,0),(2,'Kontrol Muayenesi',1,1,400,0),(3,'Hemogram (Tam Kan Sayımı)',1,1,600,0),(4,'Biyokimya Paneli',1,1,1200,0),
(5,'Röntgen Çekimi',1,1,1000,0),(6,'Ultrason',1,1,1100,0),(7,'Yatış Ücreti (Günlük)',1,9,900,0),(8,'Kısırlaştırma Operasyonu',1,1,4500,0),
(9,'Tırnak Kesimi',1,1,200,0),(10,'Serum Takma',1,1,350,0),
(11,'Nobivac Tricat Trio',3,4,850,20),(12,'Nobivac Rabies (Kuduz)',3,4,600,20),(13,'Nobivac DHPPi',3,4,900,20),(14,'Nobivac Lepto',3,4,650,10),
(15,'Felocell FeLV',3,4,950,10),(16,'Versican Plus DHPPi/L4',3,4,1000,10),(17,'Canigen KC (Bronşin)',3,4,750,10),
(18,'Synulox 250 mg Tablet',2,2,520,5),(19,'Baytril %5 Enjeksiyon 50 ml',2,3,680,5),(20,'Metacam 1,5 mg/ml Oral Süspansiyon',2,3,540,5),
(21,'Advocate Kedi 0,4 ml Pipet',2,1,310,10),(22,'Frontline Combo Köpek M',2,1,290,10),(23,'Bravecto Köpek 10-20 kg',2,5,1350,5),
(24,'Drontal Plus Tablet',2,5,120,20),(25,'Milbemax Kedi Tablet',2,5,150,20),(26,'Ringer Laktat 500 ml',2,3,95,30),
(27,'Dexaject 2 mg/ml Enjeksiyon',2,3,240,5),(28,'Gentamisin Göz Damlası',2,3,180,5),
(29,'Royal Canin Kitten 2 kg',4,7,1450,5),(30,'Royal Canin Maxi Adult 15 kg',4,7,5200,3),(31,'Hill''s c/d Urinary Kedi 1,5 kg',4,7,1650,5),
(32,'Pro Plan Sterilised Kedi 3 kg',4,7,1500,5),(33,'Kuş Yemi Karışık 1 kg',4,7,180,10),(34,'Tavşan Yemi 1 kg',4,7,220,10),
(35,'Elizabeth Yakalık No:3',5,1,160,10),(36,'Kedi Kumu Bentonit 10 L',5,1,260,10),(37,'Deri Tasma Orta Boy',5,1,350,5),
(38,'Enjektör 5 ml',6,1,8,200),(39,'Steril Gazlı Bez',6,7,45,50),(40,'IV Kateter 22G',6,1,30,50)) v(id,n,t,u,sp,mq));

INSERT INTO Product (IDProduct,Code,Barcode,Name,IDProductType,IDUnit,PurchasePrice,PurchaseTaxRate,SalePrice,SaleTaxRate,MinQuantity)
SELECT X, 'URN-'||X, '8690'||LPAD(X*7+100000000,9,'0'),
 ARRAY['Amoksisilin','Enrofloksasin','Sefaleksin','Doksisiklin','Metronidazol','Meloksikam','Karprofen','Prednizolon','Furosemid','Famotidin','Omeprazol','Ivermektin','Prazikuantel','Fenbendazol','Ketokonazol','Klorheksidin','B12 Vitamini','Kalsiyum','Laktuloz','Maropitant'][MOD(X,20)+1]||' '||
 ARRAY['50 mg Tablet','100 mg Tablet','250 mg Tablet','500 mg Tablet','%5 Enjektabl 50 ml','%10 Enjektabl 100 ml','Oral Süspansiyon 60 ml','Göz Damlası 10 ml','Kulak Damlası 15 ml','Pomad 30 g','Sprey 100 ml','Şampuan 200 ml','Oral Pasta 30 g'][MOD(X/20,13)+1],
 2, ARRAY[2,2,2,2,3,3,3,3,3,1,1,1,1][MOD(X/20,13)+1], ROUND((50+MOD(X*37,950))*0.55/1.1,2), 10, 50+MOD(X*37,950)+CASE WHEN MOD(X,4)=0 THEN 0.5 ELSE 0 END, 10,
 CASE WHEN MOD(X,9)=0 THEN 50 ELSE 5 END
FROM SYSTEM_RANGE(101,360);

INSERT INTO StockMovement SELECT X, X, 1, CURRENT_DATE-200, CURRENT_DATE+200+MOD(X*47,500), 80+MOD(X*17,80), 'Devir' FROM SYSTEM_RANGE(11,40) WHERE X NOT IN (15,23);
INSERT INTO StockMovement SELECT X, X, 1, CURRENT_DATE-150, CURRENT_DATE+MOD(X*37,900)-90, 10+MOD(X*11,90), 'Devir' FROM SYSTEM_RANGE(101,360);
INSERT INTO StockMovement SELECT 1000+X, X, 2, CURRENT_DATE-100, CURRENT_DATE+400+MOD(X,200), 5+MOD(X,20), 'Depolar arası transfer' FROM SYSTEM_RANGE(101,360) WHERE MOD(X,3)=0;
INSERT INTO StockMovement SELECT id, p, w, CURRENT_DATE-d, CURRENT_DATE+e, q, s FROM (VALUES
(2001,12,1,300,-20,3,'Devir'),(2002,15,1,200,150,2,'Devir'),(2003,23,1,200,300,2,'Devir'),(2004,11,2,90,10,4,'Transfer'),
(2005,21,2,90,25,6,'Transfer'),(2006,26,2,300,-5,12,'Transfer'),(2007,20,2,400,-45,2,'Transfer'),(2008,29,2,60,40,3,'Transfer'),
(2009,12,1,5,-20,-1,'Miadı dolan (imha)')) v(id,p,w,d,e,q,s);

INSERT INTO ActionType VALUES (1,'Muayene'),(2,'Alış Faturası'),(3,'Direkt Satış'),(4,'Yatış'),(5,'Devir / Virman'),(6,'Tahsilat');

INSERT INTO Examination SELECT id,acc,an,per,DATEADD('MINUTE',m,DATEADD('DAY',d,CAST(CURRENT_DATE AS TIMESTAMP))),'M'||LPAD(id,6,'0'),'' FROM (VALUES
(1,1,1,1,-300,630),(2,1,1,2,-40,615),(3,1,2,1,-120,690),(4,1,2,2,-5,840),(5,1,3,2,-60,600),(6,1,1,2,0,570),(7,2,4,1,-200,660),(8,2,4,2,-15,720),
(9,2,5,1,-90,900),(10,2,5,1,0,645),(11,3,6,2,-30,780),(12,3,7,2,-10,960),(13,4,8,1,-420,600),(14,5,9,2,-250,630),(15,6,10,1,-3,1020)) v(id,acc,an,per,d,m);
INSERT INTO Examination SELECT k*1000+IDAnimal, IDAccount, IDAnimal, 1+MOD(IDAnimal,2),
 DATEADD('MINUTE',540+MOD(IDAnimal*47,480),DATEADD('DAY',-(1+MOD(IDAnimal*37*k,540))-(k-1)*200,CAST(CURRENT_DATE AS TIMESTAMP))),
 'M'||LPAD(k*1000+IDAnimal,6,'0'), ''
FROM Animal, (VALUES 1,2) kk(k) WHERE IDAnimal>100 AND (k=1 OR MOD(IDAnimal,3)=0);

INSERT INTO ExaminationDetail VALUES
(1,1,CURRENT_DATE-270,4.10,38.5,28,160,'İyi','< 2 sn','Normal','Pembe, nemli','Parlak','Yok','Yıllık aşı için geldi.','Şikayet yok','Sağlıklı','Karma aşı yapıldı.',''),
(2,1,CURRENT_DATE-26,4.30,39.4,36,190,'Halsiz','2 sn','Normal','Pembe','Mat','%5','3 gündür sık idrara çıkıyor, idrarda kan var.','Hematüri, polakiüri','Sistit (FLUTD)','Metacam 3 gün, c/d idrar maması.','Kan ve idrar tahlili istendi.'),
(3,1,CURRENT_DATE-106,52.00,38.8,24,100,'İyi','< 2 sn','Normal','Pembe','Normal','Yok','Sağ arka bacağını basmıyor.','Topallık','Sağ diz bağ zorlanması','Metacam 5 gün, kafes istirahati.','Röntgen çekildi.'),
(4,2,NULL,53.50,38.6,22,96,'İyi','< 2 sn','Normal','Pembe','Normal','Yok','Topallık kontrolü.','Topallık geçti','İyileşme','Karma aşı ve dış parazit.',''),
(5,1,CURRENT_DATE+30,0.05,41.0,60,300,'Hareketli','','','','Tüy dökümü','Yok','Tüy dökümü şikayeti.','Tüy kaybı','Mevsimsel tüy değişimi','Vitaminli yem önerildi.',''),
(6,2,CURRENT_DATE+14,4.20,38.7,30,170,'İyi','< 2 sn','Normal','Pembe','Parlak','Yok','Sistit kontrolü.','Şikayet azaldı','Sistit (iyileşiyor)','Pipet uygulandı, diyet devam.',''),
(7,3,CURRENT_DATE-190,4.80,38.4,26,150,'İyi','< 2 sn','Normal','Pembe','Normal','Yok','Kısırlaştırma için geldi.','','Sağlıklı, operasyona uygun','Kastrasyon yapıldı, yakalık takıldı.',''),
(8,1,NULL,5.00,38.6,28,160,'İyi','< 2 sn','Normal','Pembe','Parlak','Yok','Kuduz aşısı zamanı.','','Sağlıklı','Kuduz aşısı yapıldı.',''),
(9,1,CURRENT_DATE-83,31.00,39.8,32,120,'Halsiz','3 sn','Hafif büyümüş','Soluk','Mat','%7','2 gündür kusma ve iştahsızlık.','Kusma, anoreksi','Akut gastroenterit','Serum, Baytril 5 gün, diyet.','USG yapıldı.'),
(10,2,CURRENT_DATE+7,30.50,38.9,24,110,'Orta','2 sn','Normal','Pembe','Mat','Yok','Yaşlılık kontrolü, hafif öksürük.','Öksürük','Kronik bronşit şüphesi','Karma aşı, kan tahlili istendi.',''),
(11,1,CURRENT_DATE-2,3.60,38.5,30,180,'İyi','< 2 sn','Normal','Pembe','Parlak','Yok','Yavru aşı takvimi.','','Sağlıklı','Karma aşı, iç parazit.',''),
(13,1,NULL,3.90,39.9,40,210,'Kötü','3 sn','Büyümüş','Soluk','Mat','%8','Kilo kaybı, çok su içiyor.','Polidipsi, kilo kaybı','Kronik böbrek yetmezliği','Serum, deksametazon, böbrek diyeti.','Prognoz sahibine anlatıldı.'),
(14,1,NULL,2.10,39.0,50,220,'İyi','','Normal','Pembe','Normal','Yok','Genel kontrol.','','Sağlıklı','Yem önerisi yapıldı.',''),
(15,1,CURRENT_DATE+4,27.00,40.2,38,140,'Kötü','3 sn','Büyümüş','Soluk','Mat','%10','Kanlı ishal ve kusma.','Kanlı ishal, kusma','Parvoviral enterit','Yatış, serum, antibiyotik.','Yoğun bakıma alındı.');

INSERT INTO DirectSale SELECT id,acc,an,2,DATEADD('MINUTE',m,DATEADD('DAY',d,CAST(CURRENT_DATE AS TIMESTAMP))),'S'||LPAD(id,6,'0'),s FROM (VALUES
(1,1,1,-100,660,'Mama ve kum'),(2,1,NULL,-2,1080,''),(3,2,5,-20,700,''),(4,3,6,0,780,'Parazit tableti'),(5,2,4,-45,640,'%10 indirimli')) v(id,acc,an,d,m,s);
INSERT INTO Purchase SELECT id,acc,DATEADD('DAY',d,CAST(CURRENT_DATE AS TIMESTAMP)),f,'' FROM (VALUES
(1,7,-60,'VMD2024000871'),(2,7,-10,'VMD2024001042'),(3,8,-30,'AMD-55120'),(4,9,-45,'MVM-3307')) v(id,acc,d,f);
INSERT INTO Room VALUES (1,3,'Oda 101'),(2,3,'Oda 102'),(3,4,'Oda 201'),(4,5,'YB-1'),(5,5,'YB-2');
INSERT INTO Hospitalization SELECT id,acc,an,r,per,DATEADD('MINUTE',m,DATEADD('DAY',d,CAST(CURRENT_DATE AS TIMESTAMP))),
 CASE WHEN xd IS NULL THEN NULL ELSE DATEADD('MINUTE',xm,DATEADD('DAY',xd,CAST(CURRENT_DATE AS TIMESTAMP))) END,'Y'||LPAD(id,6,'0'),ts,ap,ds FROM (VALUES
(1,6,10,4,1,-3,1050,NULL,NULL,'Sıvı tedavisi + antibiyotik','Ringer 2x/gün, Baytril 1x/gün','Parvo, izolasyonda.'),
(2,1,2,1,1,-118,660,-115,600,'İstirahat + ağrı kesici','Dexaject 1x/gün','Topallık takibi.'),
(3,2,4,3,2,-199,1000,-198,600,'Post-op gözlem','Yara bakımı','Kastrasyon sonrası.'),
(4,2,5,2,1,-1,1080,NULL,NULL,'Sıvı tedavisi','Ringer 2x/gün','Dehidrasyon.'),
(5,1,1,3,2,-39,600,-37,1020,'Sıvı tedavisi + diyet','Ringer 2x/gün','Sistit.')) v(id,acc,an,r,per,d,m,xd,xm,ts,ap,ds);

INSERT INTO SaleItem (IDSaleItem,ActionNr,IDKey,IDProduct,IDUnit,IDWarehouse,Quantity,UnitPrice,TaxRate,DiscountRate)
SELECT id,a,k,p.IDProduct,p.IDUnit,1,q,CASE WHEN a=2 THEN ROUND(p.PurchasePrice*(100+p.PurchaseTaxRate)/100,2) ELSE p.SalePrice END,
 CASE WHEN a=2 THEN p.PurchaseTaxRate ELSE p.SaleTaxRate END, disc
FROM (VALUES
(1,1,1,1,1,0),(2,1,1,11,1,0),(3,1,2,1,1,0),(4,1,2,3,1,0),(5,1,2,4,1,0),(6,1,2,20,1,0),(7,1,2,31,2,0),(8,1,3,1,1,0),(9,1,3,5,1,0),(10,1,3,20,1,0),
(11,1,4,2,1,0),(12,1,4,13,1,0),(13,1,4,22,1,0),(14,1,5,1,1,0),(15,1,5,33,2,0),(16,1,6,2,1,0),(17,1,6,21,1,0),(18,1,6,38,2,0),
(19,1,7,1,1,0),(20,1,7,8,1,10),(21,1,7,35,1,0),(22,1,8,2,1,0),(23,1,8,12,1,0),(24,1,9,1,1,0),(25,1,9,6,1,0),(26,1,9,19,1,0),(27,1,9,10,1,0),(28,1,9,26,2,0),
(29,1,10,1,1,0),(30,1,10,3,1,0),(31,1,10,16,1,0),(32,1,11,1,1,0),(33,1,11,11,1,0),(34,1,11,25,1,0),(35,1,12,24,2,0),(36,1,12,9,1,0),
(37,1,13,1,1,0),(38,1,13,4,1,0),(39,1,13,26,3,0),(40,1,13,27,1,0),(41,1,14,1,1,0),(42,1,14,34,1,0),(43,1,15,1,1,0),(44,1,15,5,1,0),(45,1,15,6,1,0),(46,1,15,26,2,0),
(47,2,1,11,20,0),(48,2,1,12,20,0),(49,2,1,13,20,0),(50,2,2,19,10,0),(51,2,2,20,10,0),(52,2,3,29,10,0),(53,2,3,30,5,0),(54,2,3,31,8,0),(55,2,4,38,500,0),(56,2,4,39,100,0),
(57,3,1,29,1,0),(58,3,1,36,2,0),(59,3,2,32,1,0),(60,3,3,30,1,0),(61,3,3,23,1,0),(62,3,4,25,2,0),(63,3,4,36,1,0),(64,3,5,32,2,10),
(65,4,1,7,3,0),(66,4,1,26,6,0),(67,4,1,19,1,0),(68,4,2,7,3,0),(69,4,2,27,2,0),(70,4,3,7,1,0),(71,4,4,7,1,0),(72,4,4,26,2,0),(73,4,5,7,2,0),(74,4,5,26,2,0)
) v(id,a,k,pr,q,disc) JOIN Product p ON p.IDProduct=v.pr;

INSERT INTO SaleItem (IDSaleItem,ActionNr,IDKey,IDProduct,IDUnit,IDWarehouse,Quantity,UnitPrice,TaxRate)
SELECT e.IDExamination*10+k.X, 1, e.IDExamination, p.IDProduct, p.IDUnit, 1, CASE k.X WHEN 2 THEN 1+MOD(e.IDExamination,2) ELSE 1 END, p.SalePrice, p.SaleTaxRate
FROM Examination e JOIN Animal a ON a.IDAnimal=e.IDAnimal CROSS JOIN SYSTEM_RANGE(1,3) k
JOIN Product p ON p.IDProduct = CASE k.X WHEN 1 THEN CASE WHEN e.IDExamination>2000 THEN 2 ELSE 1 END
 WHEN 2 THEN ARRAY[18,19,20,21,22,24,25,26,27,28,29,31,32,33,34,35,36,37,38,39,40,20,14,17][MOD(e.IDExamination*7,24)+1]
 ELSE CASE WHEN MOD(e.IDExamination,2)=1 THEN NULL WHEN a.IDAnimalType=1 THEN ARRAY[11,12][MOD(e.IDExamination/2,2)+1]
  WHEN a.IDAnimalType=2 THEN ARRAY[13,16,12][MOD(e.IDExamination/2,3)+1] ELSE 9 END END
WHERE e.IDExamination>1000;

UPDATE SaleItem SET ExpirationDate = CURRENT_DATE+540 WHERE ActionNr=2 AND IDProduct>10;
UPDATE SaleItem s SET ExpirationDate = (SELECT MAX(m.ExpirationDate) FROM StockMovement m WHERE m.IDProduct=s.IDProduct AND m.IDWarehouse=s.IDWarehouse)
WHERE s.ActionNr<>2 AND s.IDProduct>10;

INSERT INTO AccountVoucher SELECT id,acc,NULL,DATEADD('DAY',d,CAST(CURRENT_DATE AS TIMESTAMP)),'V'||LPAD(id,6,'0'),db,cr,s FROM (VALUES
(1,4,-500,850,0,'Devir bakiyesi'),(2,9,-365,12500,0,'Açılış bakiyesi'),(3,1,-10,0,100,'Sadakat indirimi (alacak dekontu)'),(4,2,-400,1200,0,'Devir bakiyesi')) v(id,acc,d,db,cr,s);
INSERT INTO AccountVoucher SELECT IDAccount,IDAccount,NULL,CAST(CreateDate AS TIMESTAMP),'V'||LPAD(IDAccount,6,'0'),150*(1+MOD(IDAccount,6)),0,'Devir bakiyesi'
FROM Account WHERE IDAccount>100 AND MOD(IDAccount,10)=3;

INSERT INTO PayType VALUES (1,'Nakit','Cash'),(2,'Kredi Kartı','CreditCard'),(3,'Havale/EFT','BankTransfer'),(4,'Çek','Cheque'),(5,'Senet','Bond'),(6,'Açık Hesap','OpenAccount');
INSERT INTO Cash VALUES (1,'Merkez Kasa'),(2,'Resepsiyon Kasası');
INSERT INTO BankAccount VALUES (1,'Ziraat Bankası','Ziraat Bankası - Ticari Vadesiz TL','TR12 0001 0001 2345 6789 0000 01'),(2,'Garanti BBVA','Garanti BBVA - POS Hesabı','TR34 0006 2000 1234 0006 2999 99');
INSERT INTO OutgoingsType VALUES (1,'Kira'),(2,'Elektrik'),(3,'Su'),(4,'Doğalgaz'),(5,'Personel Maaşı'),(6,'İnternet / Telefon'),(7,'Temizlik'),(8,'Kırtasiye'),(9,'Yemek');

INSERT INTO Receipt SELECT id,acc,an,ex,ds,io,'T'||LPAD(id,6,'0'),DATEADD('MINUTE',m,DATEADD('DAY',d,CAST(CURRENT_DATE AS TIMESTAMP))),1,s FROM (VALUES
(1,1,1,1,NULL,1,-300,650,''),(2,1,1,2,NULL,1,-40,640,'Kısmi ödeme'),(3,1,NULL,NULL,NULL,1,-20,700,'Genel tahsilat'),(4,1,1,6,NULL,1,0,600,''),
(5,1,1,NULL,1,1,-100,670,''),(6,1,2,3,NULL,1,-120,720,''),(7,1,2,NULL,NULL,1,-115,610,'Yatış ödemesi'),(8,1,1,NULL,NULL,1,-37,1030,'Yatış ödemesi'),
(9,2,4,7,NULL,1,-200,700,''),(10,2,4,NULL,NULL,1,-198,610,'Yatış ödemesi'),(11,2,5,9,NULL,1,-90,930,'Çek ile ödeme'),(12,2,5,10,NULL,1,0,680,'Senet + nakit'),
(13,2,5,NULL,3,1,-20,710,''),(14,2,NULL,NULL,NULL,1,-380,600,'Devir bakiyesi ödemesi'),(15,3,6,11,NULL,1,-30,800,''),(16,3,6,NULL,4,1,0,790,''),
(17,4,8,13,NULL,1,-420,630,'Kısmi ödeme'),(18,5,9,14,NULL,1,-250,650,''),(19,6,10,15,NULL,1,-3,1035,''),
(20,7,NULL,NULL,NULL,2,-30,900,'Fatura ödemesi'),(21,7,NULL,NULL,NULL,2,0,720,'Ara ödeme'),(22,8,NULL,NULL,NULL,2,-20,840,'Fatura ödemesi'),
(23,9,NULL,NULL,NULL,2,-100,900,'Açılış bakiyesi ödemesi')) v(id,acc,an,ex,ds,io,d,m,s);
INSERT INTO ReceiptItem SELECT id,r,pt,c,b,amt,doc,CASE WHEN due IS NULL THEN NULL ELSE CURRENT_DATE+due END FROM (VALUES
(1,1,1,1,NULL,1600,'',NULL),(2,2,2,NULL,2,4000,'',NULL),(3,3,1,1,NULL,1000,'',NULL),(4,3,3,NULL,1,1390,'',NULL),(5,4,1,2,NULL,300,'',NULL),
(6,4,2,NULL,2,426,'',NULL),(7,5,2,NULL,2,1970,'',NULL),(8,6,1,1,NULL,2290,'',NULL),(9,7,2,NULL,2,3180,'',NULL),(10,8,1,1,NULL,1990,'',NULL),
(11,9,2,NULL,2,4960,'',NULL),(12,10,1,1,NULL,900,'',NULL),(13,11,4,NULL,NULL,3070,'ÇEK-0012345',-60),(14,12,5,NULL,NULL,1350,'SNT-0001',30),
(15,12,1,2,NULL,500,'',NULL),(16,13,3,NULL,1,6550,'',NULL),(17,14,1,1,NULL,1200,'',NULL),(18,15,1,2,NULL,1750,'',NULL),(19,16,3,NULL,1,560,'',NULL),
(20,17,1,1,NULL,1500,'',NULL),(21,18,2,NULL,2,970,'',NULL),(22,19,2,NULL,2,3040,'',NULL),(23,20,3,NULL,1,25850,'',NULL),(24,21,3,NULL,1,3000,'',NULL),
(25,22,1,1,NULL,5000,'',NULL),(26,22,3,NULL,1,20000,'',NULL),(27,23,3,NULL,1,12500,'',NULL)) v(id,r,pt,c,b,amt,doc,due);
INSERT INTO Receipt SELECT IDExamination,IDAccount,IDAnimal,IDExamination,NULL,1,'T'||LPAD(IDExamination,6,'0'),DATEADD('MINUTE',20,ActionDate),1,''
FROM Examination WHERE IDExamination>1000 AND MOD(IDExamination,4)<>0;
INSERT INTO ReceiptItem SELECT r.IDReceipt, r.IDReceipt, CASE WHEN MOD(r.IDReceipt,3)=0 THEN 2 ELSE 1 END,
 CASE WHEN MOD(r.IDReceipt,3)=0 THEN NULL ELSE 1 END, CASE WHEN MOD(r.IDReceipt,3)=0 THEN 2 END,
 (SELECT SUM(s.LineTotal) FROM SaleItem s WHERE s.ActionNr=1 AND s.IDKey=r.IDExamination), '', NULL
FROM Receipt r WHERE r.IDReceipt>1000;

INSERT INTO CashTransaction SELECT id,c,io,DATEADD('MINUTE',m,DATEADD('DAY',d,CAST(CURRENT_DATE AS TIMESTAMP))),n,ot,amt,s FROM (VALUES
(1,1,2,-25,660,'Kırtasiye Dünyası',8,450,'Fatura ve reçete kağıdı'),(2,1,2,-10,700,'Temizlik malzemesi',7,780,''),
(3,1,2,0,750,'Personel öğle yemeği',9,640,''),(4,2,1,-5,600,'Merkez Kasadan devir',NULL,1000,'Bozuk para'),
(5,1,2,-5,600,'Resepsiyon Kasasına devir',NULL,1000,''),(6,1,2,0,800,'İSKİ su faturası',3,410.75,''),
(7,1,2,-7,630,'Bankaya yatırılan',NULL,10000,'Ziraat hesabına'),(8,2,1,0,840,'Yuvarlama farkı',NULL,0.05,'Bozuk para')) v(id,c,io,d,m,n,ot,amt,s);
INSERT INTO BankTransaction SELECT id,b,pt,io,DATEADD('MINUTE',m,DATEADD('DAY',d,CAST(CURRENT_DATE AS TIMESTAMP))),n,ot,amt,s FROM (VALUES
(1,1,3,2,-28,600,'Dükkan kirası',1,25000,'Aylık kira'),(2,1,3,2,-15,610,'Elektrik faturası',2,3250.40,''),
(3,1,3,2,-1,900,'Maaş ödemeleri',5,48000,''),(4,1,3,1,-7,660,'Nakit yatırılan',NULL,10000,'Merkez Kasadan'),
(5,2,2,2,0,830,'İnternet faturası',6,599.90,'Kredi kartı ile'),(6,1,3,2,-40,620,'Doğalgaz faturası',4,2100,'')) v(id,b,pt,io,d,m,n,ot,amt,s);

INSERT INTO LabTestGroup VALUES (1,'Hemogram',1),(2,'Biyokimya',2),(3,'Hızlı Testler',3),(4,'İdrar Analizi',4);
INSERT INTO LabTest VALUES (1,1,1,'WBC','10^9/L',5.5,19.5,FALSE),(2,1,2,'RBC','10^12/L',5,10,FALSE),(3,1,3,'HGB','g/dL',8,15,FALSE),
(4,1,4,'HCT','%',24,45,FALSE),(5,1,5,'PLT','10^9/L',200,800,FALSE),(6,2,1,'ALT','U/L',10,100,FALSE),(7,2,2,'ALP','U/L',10,150,FALSE),
(8,2,3,'BUN','mg/dL',15,35,FALSE),(9,2,4,'Kreatinin','mg/dL',0.5,1.8,FALSE),(10,2,5,'Glukoz','mg/dL',70,150,FALSE),(11,2,6,'Total Protein','g/dL',5.4,8.2,FALSE),
(12,3,1,'FeLV Antijen','',NULL,NULL,TRUE),(13,3,2,'FIV Antikor','',NULL,NULL,TRUE),(14,3,3,'Parvovirüs Antijen','',NULL,NULL,TRUE),(15,3,4,'Giardia Antijen','',NULL,NULL,TRUE),
(16,4,1,'pH','',5.5,7.5,FALSE),(17,4,2,'Dansite','',1.015,1.060,FALSE),(18,4,3,'Protein (idrar)','',NULL,NULL,TRUE);
INSERT INTO LabRequest SELECT id,acc,an,per,DATEADD('MINUTE',m,DATEADD('DAY',d,CAST(CURRENT_DATE AS TIMESTAMP))),'LB'||LPAD(id,6,'0'),s FROM (VALUES
(1,1,1,2,-40,630,'Sistit şüphesi'),(2,1,2,1,-120,720,'Ön kontrol'),(3,2,4,1,-200,640,'Operasyon öncesi tarama'),(4,2,5,1,0,660,'Yaşlılık paneli'),
(5,6,10,1,-3,1030,'Parvo şüphesi'),(6,3,6,2,-30,800,'FeLV/FIV taraması')) v(id,acc,an,per,d,m,s);
INSERT INTO LabRequestItem SELECT ROW_NUMBER() OVER (ORDER BY r, t), r, t, v, f FROM (VALUES
(1,1,22.4,''),(1,2,8.1,''),(1,3,12.3,''),(1,4,38,''),(1,5,310,''),(1,8,38,''),(1,9,1.9,''),(1,10,132,''),(1,16,7.9,''),(1,17,1.035,''),(1,18,NULL,'(+)'),
(2,1,11.2,''),(2,2,6.8,''),(2,3,14.1,''),(2,4,42,''),(2,5,250,''),(2,6,65,''),(2,7,120,''),(2,8,22,''),(2,9,1.3,''),
(3,12,NULL,'(-)'),(3,13,NULL,'(-)'),(3,1,9.8,''),(3,4,35,''),
(4,1,4.2,''),(4,2,5.6,''),(4,3,9.1,''),(4,4,27,''),(4,5,180,''),(4,6,145,''),(4,7,310,''),(4,10,95,''),(4,11,6.1,''),(4,15,NULL,'(+)'),
(5,1,3.1,''),(5,4,52,''),(5,10,62,''),(5,14,NULL,'(+)'),(5,15,NULL,'(-)'),
(6,12,NULL,'(-)'),(6,13,NULL,'(-)')) x(r,t,v,f);

INSERT INTO PacsGroup VALUES (1,'Röntgen'),(2,'Ultrason'),(3,'Bilgisayarlı Tomografi');
INSERT INTO PacsCode VALUES (1,1,'DX-TORAKS','Toraks Grafisi','DX'),(2,1,'DX-EKST','Ekstremite Grafisi','DX'),(3,2,'US-ABD','Abdominal Ultrason','US'),(4,3,'CT-KAFA','Kafa BT','CT');
INSERT INTO PacsRequest SELECT id,acc,an,per,pc,DATEADD('MINUTE',m,DATEADD('DAY',d,CAST(CURRENT_DATE AS TIMESTAMP))),rr,s,'ACC'||LPAD(id,6,'0'),
 CASE WHEN u THEN '1.2.826.0.1.3680043.8.498.'||(1000+id) ELSE '' END FROM (VALUES
(1,1,2,1,2,-120,700,'Sağ arka bacakta topallık','Diz eklemi iki yönlü',TRUE),(2,1,1,2,3,-40,650,'Sistit şüphesi, mesane kontrolü','',TRUE),
(3,1,2,1,1,-5,850,'Kontrol grafisi','',TRUE),(4,2,5,1,3,-90,910,'Kusma, iştahsızlık','Bağırsak duvarı kalınlaşmış',TRUE),
(5,2,5,2,1,0,680,'Öksürük, bronşit şüphesi','Çekim bekleniyor',FALSE),(6,6,10,1,3,-3,1040,'Parvo şüphesi','',TRUE),
(7,6,10,1,1,-3,1050,'Yabancı cisim kontrolü','',TRUE),(8,3,7,2,2,-10,970,'Ön bacakta ağrı','',TRUE)) v(id,acc,an,per,pc,d,m,rr,s,u);

INSERT INTO Survey VALUES (1,'Müşteri Memnuniyet Anketi',CURRENT_DATE-90,TRUE),(2,'Beslenme Alışkanlıkları Anketi',CURRENT_DATE-60,TRUE),(3,'Aşı Takvimi Farkındalık Anketi',CURRENT_DATE,TRUE);
INSERT INTO SurveyQuestion VALUES (1,1,1,'Genel','Kliniğimizden genel olarak memnun musunuz?'),(2,1,2,'Genel','Bizi tanıdıklarınıza tavsiye eder misiniz?'),
(3,1,3,'Hizmet','Randevu saatine uyuldu mu?'),(4,1,4,'Hizmet','Veteriner hekimin bilgilendirmesi yeterli miydi?'),
(5,2,1,'Beslenme','Evcil hayvanınızı en çok nasıl besliyorsunuz?'),(6,2,2,'Beslenme','Günde kaç öğün veriyorsunuz?'),
(7,2,3,'Alışveriş','Mamayı nereden satın alıyorsunuz?'),(8,3,1,'Aşı','Aşı hatırlatma mesajlarımız işinize yarıyor mu?');
INSERT INTO SurveyOption VALUES (1,1,1,'Çok memnunum'),(2,1,2,'Memnunum'),(3,1,3,'Kararsızım'),(4,1,4,'Memnun değilim'),
(5,2,1,'Evet'),(6,2,2,'Belki'),(7,2,3,'Hayır'),(8,3,1,'Evet'),(9,3,2,'Kısmen'),(10,3,3,'Hayır'),(11,4,1,'Yeterli'),(12,4,2,'Kısmen'),(13,4,3,'Yetersiz'),
(14,5,1,'Kuru mama'),(15,5,2,'Yaş mama'),(16,5,3,'Karışık'),(17,5,4,'Ev yemeği'),(18,6,1,'1 öğün'),(19,6,2,'2 öğün'),(20,6,3,'3 ve üzeri'),
(21,7,1,'Klinikten'),(22,7,2,'Pet shop'),(23,7,3,'İnternet'),(24,8,1,'Evet'),(25,8,2,'Hayır');
INSERT INTO SurveyAnswer SELECT a.X*100+a.q, o.IDSurveyOption, 100+a.X, DATEADD('MINUTE',600+MOD(a.X*37,480),CAST(CURRENT_DATE-MOD(a.X*7,80) AS TIMESTAMP))
FROM (SELECT r.X, q.IDSurveyQuestion q, MOD(r.X*r.X*31+r.X*17+q.IDSurveyQuestion*13+r.X/3,10) w, (SELECT COUNT(*) FROM SurveyOption c WHERE c.IDSurveyQuestion=q.IDSurveyQuestion) n
 FROM SYSTEM_RANGE(1,60) r JOIN SurveyQuestion q ON q.IDSurvey=1 OR (q.IDSurvey=2 AND r.X<=35) OR (q.IDSurvey=3 AND r.X<=12)) a
JOIN SurveyOption o ON o.IDSurveyQuestion=a.q AND o.OrderNr=CASE WHEN a.w<5 THEN 1 WHEN a.w<8 THEN 2 ELSE LEAST(3+MOD(a.w,GREATEST(a.n-2,1)),a.n) END;
