/*
 * Builds and wires the Room database behind AppDatabase. It supplies an SQLite open helper whose
 * callback runs the schema statements, an invalidation tracker over eleven tables, a bulk wipe of
 * every table, and twelve lazily built DAO objects. createOpenHelper wraps that callback in a
 * RoomOpenHelper and passes it, with the context and name, to the helper factory from the
 * configuration. SQL texts, tracked table names and the error message come from two static String
 * arrays filled by StringDecoder at class load, so they exist before any instance method reads
 * them; only clearAllTables spells its table names as literals. Every DAO getter uses the same
 * pattern: an unlocked read of a volatile field, then a second check inside synchronized(this), so
 * callers share one instance per DAO.
 */
package com.evrevan.player.rebrands.neutro_databases;

import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.player.ResumeVodDao;
import app.player.AlbumDaoImpl;
import app.player.ArtistDao;
import app.player.ArtistDaoImpl;
import app.player.VodDao;
import app.player.ChannelDao;
import androidx.room.DatabaseConfiguration;
import app.player.ExternalPlayerDao;
import app.player.FavouritesDao;
import app.player.GenreDao;
import app.player.GenreDaoImpl;
import app.player.HiddenContentDao;
import app.player.LiveTvDao;
import app.player.LyricsDao;
import app.player.LyricsDaoImpl;
import app.player.PlaylistDao;
import app.player.PortalInfoDaoImpl;
import app.player.ProfileDao;
import app.player.ProfileDaoImpl;
import app.player.ExternalPlayerDaoImpl;
import app.player.RoomOpenHelper;
import app.player.SeriesDao;
import app.player.SeriesModelDao;
import app.player.VodDaoImpl;

import android.content.Context;

import java.lang.reflect.Array;
import java.util.Objects;

import security.strings.kit.runtime.util.decoder.StringDecoder;

/**
 * Final subclass of AppDatabase whose only added instance state is the twelve DAO cache fields;
 * its SQL and names live in the static arrays decoded when the class loads.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each of these twelve fields starts null and caches one DAO for one getter. Being volatile lets
   * the write made inside a getter's synchronized block be seen by another thread's unlocked null
   * check, so that check never yields a half-built object. Getters pair with fields by use, not by
   * name: genreDao backs getSearchDao and lyricsDao backs getGenreDao.
   */
  public volatile VodDao historyDao;

  public volatile GenreDao genreDao;

  public volatile ExternalPlayerDao queueDao;

  public volatile HiddenContentDao trackDao;

  public volatile LiveTvDao searchDao;

  public volatile PlaylistDao playlistDao;

  public volatile FavouritesDao favoriteDao;

  public volatile LyricsDao lyricsDao;

  public volatile ArtistDao artistDao;

  public volatile ResumeVodDao albumDao;

  public volatile SeriesDao settingsDao;

  /**
   * All the cache fields are public, so a value assigned from outside is what the matching getter
   * returns; assigning null makes the next getter call build a fresh instance.
   */
  public volatile ProfileDao profileDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    // The anonymous callback handed to RoomOpenHelper carries the schema statements. The two
    // trailing arguments are entries 11 and 12 of lookupStrings, read through Array.get and
    // toString when this method runs.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.RoomOpenHelperCallback(8) {
      // Runs the thirteen statements strictly in index order, 0 through 12. execSQL throws on the
      // first statement SQLite rejects, so the statements after it are not run and the exception
      // reaches the caller.
      @Override
      public void createAllTables(final SupportSQLiteDatabase _db) {
        // Indices are written out one by one rather than looped, so a statement added to
        // migrationStrings also needs its own execSQL call here. An index past the end of the
        // array makes Array.get throw ArrayIndexOutOfBoundsException.
        _db.execSQL(Array.get(migrationStrings, 0).toString());
        _db.execSQL(Array.get(migrationStrings, 1).toString());
        _db.execSQL(Array.get(migrationStrings, 2).toString());
        _db.execSQL(Array.get(migrationStrings, 3).toString());
        _db.execSQL(Array.get(migrationStrings, 4).toString());
        _db.execSQL(Array.get(migrationStrings, 5).toString());
        _db.execSQL(Array.get(migrationStrings, 6).toString());
        _db.execSQL(Array.get(migrationStrings, 7).toString());
        _db.execSQL(Array.get(migrationStrings, 8).toString());
        _db.execSQL(Array.get(migrationStrings, 9).toString());
        _db.execSQL(Array.get(migrationStrings, 10).toString());
        _db.execSQL(Array.get(migrationStrings, 11).toString());
        // Index 12 is the last entry, because migrationStrings holds exactly thirteen decoded
        // strings.
        _db.execSQL(Array.get(migrationStrings, 12).toString());
      }

      // Encoded statements, decoded once when the class is loaded.
      private static String[] migrationStrings = {
       StringDecoder.decode("ScKit-e8def4aeb95764834255a6c064d32c9cb9d0c51ace459fccaffa04834bf73bd4b561301afed3397d2a823cf946cf2d5e32e2eb49b6189a362f1c6acefe49e32346ebfc85de5a8f0aba171e979df8a4a5cd9a4d72965266ccb4ac76ced2cf389d00790e0b75383b5e7753505655e462f3f3795bb0d7c85adeead06daa0f3f685750f12795c5b225a37ad693b547d6846996b685503a4a2623fb160395d6f64b2255506dfba357f68cdaf1f2ac6d792f2673717509f9bee4056ef4e71594a4ba903185abedfebe19741c9e48e8bcad768e0c9ff9ed061611a0ca490ce861f9949acf9c4eba0977d4d7126e723a9da40ec19d299d998b80b5ee6751060f5cbcb4b1cd133a110ad862a740353fe44b6860a43ccc471676828b3cdbf4c54bbe5ca9506d1986f655321258b3cb97d4582f3c8487b16d684465ac8430aa77bb201cc7480bc4a6c53e83aba5a03f0a296855f548e10935a83fc48d9ba154ad4b0cab8c93c179c713429d89662041168e7f671bcb3b09b65d58426fd16a97083f31e3455020d90d4ba7163474f6a8091b6e62ab8fac0b3fc79735ba25c3fb064823bc00a07cf41b734b71cc317c3a369c286f74df"),
       StringDecoder.decode("ScKit-e8def4aeb95764834255a6c064d32c9c1b667ea4a8f7a6d4d8b79954f8c7e8a5a7d412413d5bc5fe579ad3644d85acfd2eaa6407ff7faca5c5d4f5ef6f9d599504ad5b914ce95a95026184a7821f553e3b0162588be58ba58d0f07c0acc6849ebc17e0efb05003643bdaca760f6ddd314069f9a410b34dd1728d4c254c52949890b1487f69a75c1b9c6cbb8f2a0af8bf923634708d4b1897687f35e6e7e1772e892c05f225d95773a1eb981dbf4d1eabf26bc5b917e5d59533107094aa8c31ff9b2afbd1d0df0203ba244250613846baa9ce218788cdd3733ea3baf800deafbc178d12046a99bf7daaf597438c606de7d5cf5453ac027ff80ccdc158b3e8450553df25504ce54c80b7de9f48364aab6156ebd995e513a0acfe8c78513790f6ca23315fe692908c7f3262e82721ba5e37965382c8e0b7fbcfae5c662bff814f65e40a93499356c7d6a91da33993d054837b3de446b64171fbf75e79949d2a80466cc0af82f3f78896ed1aaeeb025f5bcbcaacda2c74e3b8ae6abfe6237a975b4776f438f889bb4dc87272c30389548f0d65666d4ef89c6428de54bc4ce0d1ed71b7d2c191620d9b2497257f2aedab361f83437229fd347b6c6605019400c701d49356aeb65425cc9d28edd60cbd4df9866e6351e58def4e0c28a82c6b7b8b851a"),
       StringDecoder.decode("ScKit-e8def4aeb95764834255a6c064d32c9c490f4302d279446a272cc3647d3817189dac61659f83867845f6ec5a320219c4572e5bcfb91d7427b5f23fa36631ea119c712c463c234a42bcc0241bb9b4335f3a7f7e73121e59dd110c9ef05c5cf2bdd58abfaccbe708f11f9d85894d4519d243d2ec994201f03cae6ac4abcce93919c6a1b6bbc862a334ea64c1f93cb3ba01c61bf77aefe547a92a9c69781d2cfd9bb585b24956b026b8b15637004b7f9168bcaae7d38b39bba39e261daca3821b03839b15f5ae7e7d21873dc7d730c0490d09248f0107afbdd26fcff5977461234f6f22fd88c041ee9434d23fdac68ea94b4e5767fa5888786e9b99a70225ce4ccbab0e46951abb73f6438aa7145ef5da67d288b20c9213ca5fcdf6a56e1baae7eec5eb40bad8e4f07fd9976f278b33f665d73c8fcec0eebe6bf78262bd46e8965b00da54000c98b3f878034078c93c97e59c9c388d3e50d7b646405e82887550173213725a1e3ea94298bb1dbed392b528"),
       StringDecoder.decode("ScKit-e8def4aeb95764834255a6c064d32c9cdc59744446eac3ad9f11b47dc5eed73e26fedacd4a38c1427ce23cf9f4df07f012b1d4c0da4a8c3329538a53596b47ad68d4d940cf76ca0f8c8b9c424648a35748c6b83045b0ddda58b8a829e2b2c941b5bc0b462ebc442b2f7061171276f1ebae5514b3e40c55844c5d78f004547407d0dfd4c283198a937634fe9c429a4465fb75f18fce6f68b1362723d29d1d91726caf4d77b55b20ac4a974f588866069009248f0107afbdd26fcff5977461234f8b442d089c15518eb3a9f052d5633962020633accda07cf00e789db415d96861d78d5fa3b419fe418edbc52658faeb5048c9d51d29d3fa1c0b0db7981fef1ed58c837a52ef191b9c4245dfac600bf5cae6bf98013ab9d90360cbf89639c8236d8829aacebb94aed2bf2746c8f41196d1b8ef5706f5e2acad21ee60027a1ce62601cff8489b562db4831b72af4e24ee76ecdd19dbd14ae5a9ec632d2af747fb87c8e166a9f1477c6127ebacb2df91f3f605b03031974005db8119751cf4b95c5761f0df3e1d484f4e525975e544d6c06905b8b554c7bc014c59c5fb4863aa51a2c2cb9a104768a118f647203be3d2df8977843f8ee37720f81506a646d3923c930307e4cda0dff8cb649d304f0922d934322c0aa8a8ce5005e630be56889d2f11cb7f7087d0d67596815e93d9a61ad4f880d8d9ed913f9bda2e1a9d3f7bf1eb9b4e5767fa5888786e9b99a70225ce4ccbab0e46951abb73f6438aa7145ef5da67d288b20c9213ca5fcdf6a56e1baae7eec5eb40bad8e4f07fd9976f278b33f665d73c8fcec0eebe6bf78262bd46e8965b00da54000c98b3f878034078c93c97e59c9c388d3e50d7b646405e82887550173213725a1e3ea94298bb1dbed392b528"),
       StringDecoder.decode("ScKit-e8def4aeb95764834255a6c064d32c9ce1a6808d962160901893f86560f657e99dac61659f83867845f6ec5a320219c4572e5bcfb91d7427b5f23fa36631ea119c712c463c234a42bcc0241bb9b4335f3a7f7e73121e59dd110c9ef05c5cf2bdd58abfaccbe708f11f9d85894d4519d2328eb1720285d7a14059729acc31cb333913803355d84be630aacdd085184bc737da068e6ebff6c3d88db921a2cf44322ea2ffb25dc32c98457b3b350f960ab7ad24df283ffa289d342c42222cb458ee6e5a1abb6095ca19cc6b45dc0849a10812d4ccad3aff15410f0eb3705b95aa77b47e9db3fac8c54b11ebe4664ab3fa40c86bc31f20bddda32104907eb9e1a0ae34bf4189b490279e38303d99dbd80caea16151896ea4ed03cb4f6f264144a236a6fb2202b60cff270c401e547bfdc52ddac6ac9d3d35fb77421564fb2d61dfe22e3b8b89ebcda5c29d1cfbe959882856dd17afcd84fad48d6c6fcb62380f8ef162cc0be31e9a578e69730f6d12448b1e478c993baa20a5e14caf3c7e60b4adf91a3b9a69a56597d69ee1677039697de576f438f889bb4dc87272c30389548f0d6150dc8c9573010e06b7c11687cefbda3975a950709df834326a806a312810fbf51f0b76d11b6ee6b3294e74cc1ac670600bc3c1e1b1a150d36ee8ed1cd92e824fa715c4f1da701083ea88d3b0640fdf608e24d50f39d833be8a89a5e179b6645c6e86690a3df9f3946bb644c7d3a141322c0aa8a8ce5005e630be56889d2f1133d496ec1790001ca046073c701a3147f74f2abfa3237050164e6afe9ec71e4511d4803996d5c0642560309cfb34b6ff86bba544f4b919353e3b62dd99796fda923634708d4b1897687f35e6e7e1772e5ebc860432fe3d854dbd4eacf56256311a42d72a405f738d6021d7c39143831af2eabdeaf8396acb628d3db14180c14704133bd78537b882f98694dbfb81b9f218b83c9b20a55526270a05ee60189cbc07d686410adba07079dfcc776285f9796954cdec29a758e5054850f484a98372"),
       StringDecoder.decode("ScKit-e8def4aeb95764834255a6c064d32c9c2f8293019138b686d4e1a63e4f27f30a9d7b377d6502774533c24b1b89b445f012b1d4c0da4a8c3329538a53596b47ad68d4d940cf76ca0f8c8b9c424648a35748c6b83045b0ddda58b8a829e2b2c941b5bc0b462ebc442b2f7061171276f1ebae5514b3e40c55844c5d78f004547407d0dfd4c283198a937634fe9c429a4465fb75f18fce6f68b1362723d29d1d91726caf4d77b55b20ac4a974f588866069009248f0107afbdd26fcff5977461234f0b02bab947b4f2fc15cc5008a700f83921230b3bf7739643404a433684f3066d324d56fb5d1e020d14593221a84f951ad2a6282d4a1463384e0d8cbe96f049d6834f3f4778f5e6845e13af8f97b4ca5d90dae3c678a35ae35ff8f411e1cfd2cae38f3315db11c5d387cbe3ab2112559469375206e9cb7393288ee9532af13b445a6b5fa6e253d4e83660f6d1481d9666b97f25f056ff734f5f79cfd3ecdcc4ee80620e6cd35e7da61b8ddfbe932a9d84c9c9cf9e21958e1a333ce956bbd6a8845243880b84f556cdf784a87144be1bf73fc13b0d3dd651ff450b4405a4561240e2d8584f06324f950d3b863a07fd219a11c4ecea4a3292b16bf3eb2aec01e17cc61fc265719eb45e03726e8ba437bccd72099082714a26fba975628d0e48f50722b1c79a576870e54fff513274de548ddc1845dd4fd36dcfe8e775973fbabf24ce0b6d32ef59472fdf51f04eb618e39276f438f889bb4dc87272c30389548f0d01144f33f246d1e92ad099326219ba7b6278a140770e4821c64acd3fce8d9db247a5b1f0d3906cecf8c2a83a2a7a8b0b94fb93dbfbdebd216cb3e3a979128331fbc8abb7dfb7caa8eec8ba7d07f85ee8e42cbc7c39efa1e145ddb86027eb2e0d469faa294c47b1768a3e3f547cf4455094210735818233170011c31a802a29323e5a523a8d3405d4fc04893a7307bb3a92359ac0249b3ba868f7121d4b754db24580308335b6e19becc017a85a703f174f168da834a7d605336e471a7a4e6bea4c993eac777804d784f3b54b4fcdc06cb503144173f72b48a94dae791fd7bd8a99162f5a9f7362514ee977fc3d1bca2f45b7af9de43451ae0fbbc47d77427068"),
       StringDecoder.decode("ScKit-e8def4aeb95764834255a6c064d32c9cdc59744446eac3ad9f11b47dc5eed73ee4a958c5049b91d8651f2dd5f932b85112b1d4c0da4a8c3329538a53596b47ad68d4d940cf76ca0f8c8b9c424648a35748c6b83045b0ddda58b8a829e2b2c941b5bc0b462ebc442b2f7061171276f1ebe09405719aef067bc8dfd90dbd19551db47e9db3fac8c54b11ebe4664ab3fa405c9b834b845af406021c2cd688712f8d6ec78327622d62de71b62db790455d9c0752888ed340dbcda5aaa9d84a0e4e0f6e96fece730320ef292ec6ffd272bcc5cc7a2c2c5f2b55ab28bd08e4743ea170769bf06786dca253caa6927d26f2f9d63156df5f9483d3dc19024901d72e4620"),
       StringDecoder.decode("ScKit-e8def4aeb95764834255a6c064d32c9cbafbf5f0ae1a2bb2bab0b4c5a3114d5833ab2e49cfff9c534f858acf65a26c804f8b8f7d748f1ae3847e9568dfd28ee7b02ad02e1f6d1b25f2ea7b4ada59be6722e5aca3e8ab7b269557d75440d181d4dfac0d7b1f2fd435d977ceaaa2dad42ec08ef92cfc795f2fedc043e684e78ed6204a5b1843314f1a00b3fc387a32f4445f987a9793ddea16066e25e9a185780c85d8e97384dc0ff9afbd8b969c11d901cf390b689455b56898becbb13ac219d45e256fbd228589da3fb3782d80f857ca9ec86c96fcbbb87a1cb23d352a3ebda9f0047ac737f0ae136e99d58fc470f11e514d5751f135dfd2853ebc5156e46a7fbc3d7af763aef7897841aca709c0f26558412dcba271505ddd00ffa6fcdf7057d510157a2426bd227d3b6c94b463d1a9574173fe71c609f316de03f307c1a2b7d6c372333a4f4016c3ea9355e2b877fbb125f41daf34b4abe28ffbf4d1a2d5f92e1b8e49af627890ca69ef7c1e6a7704f65a121f4438b315ae4744ba9a03baf1b3e3ec3aec27acfa4dae623f7ee3c0c4789d70959292cc9a9ceac86082105cb93c3f4d88e6d68ef7fd6d50ec164c94fc0e9ade0faafb76e078e929a39777fa9d60cb8738a85ac46aa1eade45421f11a30aaa0753ad48ef5c84e8980765d677c4"),
       StringDecoder.decode("ScKit-e8def4aeb95764834255a6c064d32c9c6644e1f10413b74669330ace892b7f760ea0c7ded29f15c125e48450f3917dad5b25412bbd3061627225f777828aeedcdf241d533cd3ac1289f51d5a68e34fdabc186b1bf7e115f114172e31780e742e285138b70c335b918639d057012c854631183dc224564ba9b42133fded76094d652b5a7237947174959e6a6a46da81282f3e56b984ddae5662bae0ffdb1c73ed"),
       StringDecoder.decode("ScKit-e8def4aeb95764834255a6c064d32c9c20fe96bc904e52e91465412e22ed65fd9f729533ce28e735770da074112f9a8732e2eb49b6189a362f1c6acefe49e32346ebfc85de5a8f0aba171e979df8a4a5cd9a4d72965266ccb4ac76ced2cf389d00790e0b75383b5e7753505655e462f3f3795bb0d7c85adeead06daa0f3f6857c35d8b149586febde2293d7b6dde879ad6a101a3ef22c23b6b5a7815f24457997f8cb110d7ee2549b46c90148cacc31a4b4e6dc7161132064c6e2e6bcb50b70fa5c4bcef000981a45bf2527abdecf068d920982c30fdb55240afd773a3d6ef8b0997f42f81965ca3633db555ee91ac9cfa289e13406cf107a8a5cbbf08b842be78980f03bdec25091b0b6ccf1753f16308e15c43f2131feaeafbbf9288deff1d0d8dbec24622ea3ecf91b0e61c71170966c4d0394e95753c5f0b4f8b034c9c737113f5cae4fcaed3c924bbc3011d5e07"),
       StringDecoder.decode("ScKit-e8def4aeb95764834255a6c064d32c9c20fe96bc904e52e91465412e22ed65fd92585b5ec4775c125c121cd61fb0a85aa901b897b6d366635a5c014092b03924a7c5503f9ca1c59aa74f897d5b71f5c754a36dcc89551d814e8e9ca3be40bfa5b3edcbcb71077eca0654d6c039e93f82923634708d4b1897687f35e6e7e1772ec86e21ea6fbfb6065b6a039d3d1afa6433d496ec1790001ca046073c701a3147f74f2abfa3237050164e6afe9ec71e45927e9e8f9caa1763f718beb55b38e1490bc4a6c53e83aba5a03f0a296855f548e10935a83fc48d9ba154ad4b0cab8c93c179c713429d89662041168e7f671bcb3b09b65d58426fd16a97083f31e3455020d90d4ba7163474f6a8091b6e62ab8fac0b3fc79735ba25c3fb064823bc00a07cf41b734b71cc317c3a369c286f74df"),
       StringDecoder.decode("ScKit-e8def4aeb95764834255a6c064d32c9cb0b0a8929f0a9aac67b5b0882e64e2384277c2ec36d41d18e4093b347f96dbbcbcc169d5f3bc6843cb4cb999d3ce1e34228ceb9eb77016654cfd2fa6498f051bc5fe2b63575769be0e358be173396595"),
       StringDecoder.decode("ScKit-fc36c719bae72491c3d5777b1dd27cae839cc44a5b384d8f0d69cafb849e4dd0ac4f8c11b04e7704ec2b3e4d4490462df83b9b5094702343032c624d01ad0926a04ad3af8920dd10b7b23ea3bc753c31623551283afd54d5b7a2a440176d5b9938b1f5240a577405a2d1e8482f311897")

      };
    }, Array.get(lookupStrings, 11).toString(), Array.get(lookupStrings, 12).toString());
    // The context and name are read once here, so the null check and the builder below see the
    // same values.
    final Context context = configuration.context;
    final String name = configuration.name;
    // A null context fails fast with IllegalArgumentException, using entry 13 of lookupStrings as
    // its message, before the helper factory is called.
    if (context == null) {
      throw new IllegalArgumentException(Array.get(lookupStrings, 13).toString());
    }
    // The journal mode must be present even though their value is not used here. A null value throws
    // NullPointerException at this point. The name, unlike the context, is passed on unchecked and
    // may be null.
    Objects.requireNonNull(configuration.journalMode);
    // The factory from the configuration, not this class, creates the helper. The configuration it
    // receives carries the context, the name (null asks for an in-memory database) and _openHelper
    // as the callback, so the schema statements reach SQLite only through that callback.
    return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(_openHelper).build());
  }

  /**
   * Deletes every row of every table, in one transaction, children before PortalInfoModel.
   */
  @Override
  public void clearAllTables() {
    // The writable handle is fetched before beginTransaction and outside try. If opening the
    // database throws, no transaction has started and endTransaction is never reached.
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    // beginTransaction also sits outside try. If it throws, the finally block does not run, so
    // endTransaction is never called for a transaction that was never begun.
    beginTransaction();
    try {
      // Tables are emptied in the order listed, eleven in all. If, for example, the fourth DELETE
      // (VodModel) throws, the first three have been emptied only inside the open transaction,
      // which endTransaction then rolls back, so no table ends up cleared.
      for (String table : new String[]{"XStreamUserInfoModel", "EPGModel", "LiveTVModel", "VodModel", "SeriesModel", "LiveHistory", "VpnServer", "ExternalPlayerModel", "ResumeAtEpisodeModel", "ResumeAtVODModel", "PortalInfoModel"}) {
        // A DELETE with no WHERE clause removes every row but keeps the table and its schema. The
        // backticks make SQLite read each name as an identifier.
        _db.execSQL("DELETE FROM `" + table + "`");
      }
      // Marking success is the last step inside try, so a commit happens only when all eleven
      // DELETE statements returned normally.
      setTransactionSuccessful();
    } finally {
      // endTransaction commits when the transaction was marked successful and rolls back
      // otherwise, whether the loop finished or threw.
      endTransaction();
    }
  }

  /**
   * The tracker observes the eleven tables named by lookupStrings entries 0 to 10, in that order,
   * and a table left out here gets no change notifications. Entries 11 to 13 are read by
   * createOpenHelper, so inserting a name before them would shift the indices it uses.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, Array.get(lookupStrings, 0).toString(), Array.get(lookupStrings, 1).toString(), Array.get(lookupStrings, 2).toString(), Array.get(lookupStrings, 3).toString(), Array.get(lookupStrings, 4).toString(), Array.get(lookupStrings, 5).toString(), Array.get(lookupStrings, 6).toString(), Array.get(lookupStrings, 7).toString(), Array.get(lookupStrings, 8).toString(), Array.get(lookupStrings, 9).toString(), Array.get(lookupStrings, 10).toString());
  }

  /**
   * Returns the shared PortalInfoDaoImpl kept in playlistDao. The first check skips the lock once
   * the object is built. The second check matters when two threads both see null: the first to
   * take the lock builds the object, and the second then finds the field set and returns that same
   * object instead of building another.
   */
  @Override
  public PlaylistDao getAlbumDao() {
    if (playlistDao != null) {
      return playlistDao;
    } else {
      synchronized(this) {
        if(playlistDao == null) {
          playlistDao = new PortalInfoDaoImpl(this);
        }
        return playlistDao;
      }
    }
  }

  /**
   * Same double-checked pattern. The cache is per database instance: each ArtistDaoImpl is given
   * this object, and two AppDatabase_Impl instances each build their own.
   */
  @Override
  public ArtistDao getArtistDao() {
    if (artistDao != null) {
      return artistDao;
    } else {
      synchronized(this) {
        if(artistDao == null) {
          artistDao = new ArtistDaoImpl(this);
        }
        return artistDao;
      }
    }
  }

  /**
   * Caches a ProfileDaoImpl in profileDao and returns it typed as ProfileDao.
   */
  @Override
  public ProfileDao getPlaylistDao() {
    if (profileDao != null) {
      return profileDao;
    } else {
      synchronized(this) {
        if(profileDao == null) {
          profileDao = new ProfileDaoImpl(this);
        }
        return profileDao;
      }
    }
  }

  /**
   * Builds a ChannelDao into searchDao. Like the other DAOs, its constructor takes this database.
   */
  @Override
  public LiveTvDao getTrackDao() {
    if (searchDao != null) {
      return searchDao;
    } else {
      synchronized(this) {
        if(searchDao == null) {
          searchDao = new ChannelDao(this);
        }
        return searchDao;
      }
    }
  }

  /**
   * Caches a LyricsDaoImpl in lyricsDao and hands it out as LyricsDao.
   */
  @Override
  public LyricsDao getGenreDao() {
    if (lyricsDao != null) {
      return lyricsDao;
    } else {
      synchronized(this) {
        if(lyricsDao == null) {
          lyricsDao = new LyricsDaoImpl(this);
        }
        return lyricsDao;
      }
    }
  }

  /**
   * Caches an AlbumDaoImpl in albumDao and returns it typed as ResumeVodDao.
   */
  @Override
  public ResumeVodDao getFolderDao() {
    if (albumDao != null) {
      return albumDao;
    } else {
      synchronized(this) {
        if(albumDao == null) {
          albumDao = new AlbumDaoImpl(this);
        }
        return albumDao;
      }
    }
  }

  /**
   * Caches a SeriesModelDao in settingsDao and returns it typed as SeriesDao.
   */
  @Override
  public SeriesDao getQueueDao() {
    if (settingsDao != null) {
      return settingsDao;
    } else {
      synchronized(this) {
        if(settingsDao == null) {
          settingsDao = new SeriesModelDao(this);
        }
        return settingsDao;
      }
    }
  }

  @Override
  public VodDao getHistoryDao() {
    // Lazily caches a VodDaoImpl, stored as VodDao, in historyDao.
    if (historyDao != null) {
      return historyDao;
    } else {
      synchronized(this) {
        // Checking again under the lock stops this thread from replacing a VodDaoImpl that another
        // thread built while this one was waiting.
        if(historyDao == null) {
          historyDao = new VodDaoImpl(this);
        }
        return historyDao;
      }
    }
  }

  /**
   * Caches a GenreDaoImpl in genreDao and returns it typed as GenreDao.
   */
  @Override
  public GenreDao getSearchDao() {
    if (genreDao != null) {
      return genreDao;
    } else {
      synchronized(this) {
        if(genreDao == null) {
          genreDao = new GenreDaoImpl(this);
        }
        return genreDao;
      }
    }
  }

  @Override
  public ExternalPlayerDao getSourceDao() {
    // Lazily caches a ExternalPlayerDaoImpl, stored as ExternalPlayerDao, in queueDao.
    if (queueDao != null) {
      return queueDao;
    } else {
      // The lock is this database object itself, the same monitor every other getter here uses.
      synchronized(this) {
        if(queueDao == null) {
          queueDao = new ExternalPlayerDaoImpl(this);
        }
        return queueDao;
      }
    }
  }

  /**
   * FavouritesDao is constructed directly, so the object stored in favoriteDao has exactly the
   * declared type.
   */
  @Override
  public FavouritesDao getSettingsDao() {
    if (favoriteDao != null) {
      return favoriteDao;
    } else {
      synchronized(this) {
        if(favoriteDao == null) {
          favoriteDao = new FavouritesDao(this);
        }
        return favoriteDao;
      }
    }
  }

  /**
   * Builds a HiddenContentDao directly and caches it in trackDao. All twelve getters lock on this,
   * so a slow DAO constructor delays the first call of any other getter that arrives meanwhile,
   * though not calls whose field is already set.
   */
  @Override
  public HiddenContentDao getCacheDao() {
    if (trackDao != null) {
      return trackDao;
    } else {
      synchronized(this) {
        if(trackDao == null) {
          trackDao = new HiddenContentDao(this);
        }
        // Returned while the lock is still held. After this first call, later calls return at the
        // unlocked check above without locking.
        return trackDao;
      }
    }
  }
  // Encoded strings, decoded once when the class is loaded.
  private static String[] lookupStrings={  StringDecoder.decode("ScKit-ff3f26346c06dc3ddf79245785ee407c26fb39cc88abec50e0083e346df3333c"), StringDecoder.decode("ScKit-e1d5768f6798395df2c2d7cbd446b89d"), StringDecoder.decode("ScKit-627ae85223841d2e153b5afd8622c06e"), StringDecoder.decode("ScKit-fe4291689778ee945f20172d8cc92650"), StringDecoder.decode("ScKit-60ff566142ad2763a0cb63668d19246e"), StringDecoder.decode("ScKit-bb38f53a4618a17778da5b3443c26543"), StringDecoder.decode("ScKit-b540dd7c6ce458f32122b76d07c0a749"), StringDecoder.decode("ScKit-a531a011aa5640795d8371e2a8c2c139"), StringDecoder.decode("ScKit-90506cc9665e4ce60e021a0a2ceccb9395e403249e7d6b68969f41067751c49d"), StringDecoder.decode("ScKit-ca377219b947050ba674fead6952ae5026fb39cc88abec50e0083e346df3333c"), StringDecoder.decode("ScKit-5bd9f6bf76910eb9902c21f89cec04477cf41b734b71cc317c3a369c286f74df"), StringDecoder.decode("ScKit-81e34d7f41bf0c7fc6d99a9c53276d49b1baefd9f47eda7508ec93105e36b5b27cf41b734b71cc317c3a369c286f74df"), StringDecoder.decode("ScKit-6d237caefb110d6833d14a0aa5b77615ec07a9e56bc7debf6d0231ea8d79f25b7cf41b734b71cc317c3a369c286f74df"), StringDecoder.decode("ScKit-af680ed40d5a968978fcb2b935e32d4fca36f5eadbf26b4a3316e5f431d5e1ae9f2665692baf56841b3265d1247dc1f3dea34229730100f1999d72f71e3e55c5"),  };
}
